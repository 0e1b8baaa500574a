package app.amend

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R

/**
 * Composable content for the amend order button.
 */
object AmendOrderComposables {
    /**
     * NovaButton content showing the localized "OK" string.
     */
    val novaButtonComposableLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.td_ok))
    }
}
