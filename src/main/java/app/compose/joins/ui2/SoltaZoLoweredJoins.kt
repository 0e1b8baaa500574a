package app.soltazo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** Lowered `AskPriceLabel(ask)` (the shares quote's ask, `ContentLambda` case 0): the state's text. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AskPriceLabel(ask: State<*>, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { AskPriceLabel(ask.value?.toString() ?: "--") }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
