package app.watchlist.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.dialog.ButtonsKt

// The tab's top bar action (`TopAppBarLambda`): its names written from its calls.

/** The "more" icon the operations button shows. */
internal val WatchlistLambdas.TrailingContent get() = WatchlistLambdas2.moreLineContent

/** Lowered material3 `IconButton(onClick, modifier, enabled, ..., content)`; a set bit of [default] keeps that parameter's default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ButtonsKt.labeledButton(
    onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Float, border: Any?,
    content: Function2<*, *, *>?, composer: Composer, changed: Int, default: Int,
) {
    val block: @Composable () -> Unit = {
        IconButton({ onClick?.invoke() }, modifier ?: Modifier, default and 4 != 0 || enabled) {
            (content as ((Composer, Int) -> Any?)?)?.invoke(currentComposer, 0)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
