/*
 * Supplies the PMP debug labels as composable lambdas that each draw one Text. The test label
 * takes no receiver, while the reset, start, stop and clear labels run in RowScope so they can
 * fill row-shaped content slots.
 */
package app.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object PmpButtons {
    @JvmStatic
    val testPmpButton: @Composable () -> Unit = {
        Text("Test PMP")
    }

    @JvmStatic
    val resetPmpConnectionsButton: @Composable RowScope.() -> Unit = {
        Text("Reset PMP Connections")
    }

    @JvmStatic
    val startPmpButton: @Composable RowScope.() -> Unit = {
        Text("Start")
    }

    @JvmStatic
    val stopPmpButton: @Composable RowScope.() -> Unit = {
        Text("Stop")
    }

    @JvmStatic
    val clearPmpButton: @Composable RowScope.() -> Unit = {
        Text("Clear")
    }
}
