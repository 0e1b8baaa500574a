package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Lowered [ShowItemTitle]`(text)`: a set bit 0 of [default] (or no text) shows the default text. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ShowItemTitle(text: String?, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = { if (default and 1 != 0 || text == null) ShowItemTitle() else ShowItemTitle(text) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
