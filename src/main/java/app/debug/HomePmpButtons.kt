/*
 * Holds the Home PMP debug labels as composable lambdas that each draw one Text. The test label
 * takes no receiver, while the reset, start, stop and clear labels run in RowScope to fill
 * row-shaped slots.
 */
package app.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object HomePmpButtons {
    @JvmStatic
    val testHomePmpButton: @Composable () -> Unit = {
        Text("Test Home PMP")
    }

    @JvmStatic
    val resetHomePmpConnectionButton: @Composable RowScope.() -> Unit = {
        Text("Reset Home PMP Connection")
    }

    @JvmStatic
    val startHomePmpButton: @Composable RowScope.() -> Unit = {
        Text("Start")
    }

    @JvmStatic
    val stopHomePmpButton: @Composable RowScope.() -> Unit = {
        Text("Stop")
    }

    @JvmStatic
    val clearHomePmpButton: @Composable RowScope.() -> Unit = {
        Text("Clear")
    }
}
