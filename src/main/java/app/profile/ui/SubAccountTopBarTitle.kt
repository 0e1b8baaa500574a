/*
 * Draws the top bar's trailing icon button. On click, the button passes the title's current text
 * to onSelect. The button's enabled state follows the loading flag.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import app.compose.joins.content
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.product.ProductComposeLambda
import app.ui.dialog.TopBarScope
import app.ui.dialog.iconButton

/** Top bar trailing actions: an icon button that is enabled once [loading] is true. */
internal class SubAccountTopBarTitle(
    private val onSelect: (String) -> Unit,
    private val title: MutableState<String>,
    private val loading: MutableState<Boolean>
) : Function3<TopBarScope, Composer?, Int, Unit> {

    override fun invoke(
        topBarScope: TopBarScope,
        composer: Composer?,
        changed: Int
    ) {
        composer!!.content {
            val onClick: () -> Unit =
                remember(onSelect) { { onSelect(title.value) } }
            iconButton(
                onClick = onClick,
                enabled = loading.value
            )
        }
    }

}
