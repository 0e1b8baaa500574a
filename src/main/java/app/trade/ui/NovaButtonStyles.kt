/*
 * Holds a composable row-content lambda that renders the localized cancel string, for use as a
 * negative button's content.
 */
package app.trade.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R

object NovaButtonStyles {

    /** NovaNegativeButton 的取消文案。 */
    val negativeButtonStyle: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.td_cancel))
    }
}
