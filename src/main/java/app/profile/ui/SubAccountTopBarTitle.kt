package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.product.ProductComposeLambda
import app.ui.dialog.TopBarScope
import app.ui.dialog.iconButton
import kotlin.jvm.functions.Function3

/** Top bar trailing actions: an icon button that is enabled once [loading] is true. */
internal class SubAccountTopBarTitle(
    private val onSelect: (String) -> Unit,
    private val title: MutableState<String>,
    private val loading: MutableState<Boolean>
) : Function3<TopBarScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        topBarScope: TopBarScope,
        composer: Composer?,
        changed: Int
    ) {
        val onClick: () -> Unit =
            remember(onSelect) { ProductComposeLambda(4, onSelect, title) }
        iconButton(
            onClick = onClick,
            enabled = loading.value
        )
    }

}
