/*
 * Shared composable slots for a top bar: a back icon and a save label, each kept as a constant
 * lambda.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R

object TopBarSingletons {
    /**
     * Takes its content description from the navigate_up string resource.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.base_vc_backward),
            contentDescription = stringResource(id = R.string.navigate_up),
        )
    }

    /**
     * Declared with a RowScope receiver, so it can only be called from a row-scoped slot. It shows
     * the save string at 15 sp.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.save),
            fontSize = 15.sp,
        )
    }
}
