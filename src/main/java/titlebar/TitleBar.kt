/*
 * Draws a dialog's title bar for callers that pass a composer and flags. Only the modifier, the
 * title and the dismiss callback reach DialogTitleBar.
 */
package titlebar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.joins.DialogTitleBar

/** The lowered dialogs' title bar (`TitleBar.show(modifier, title, onDismiss, colours ..., composer, changed, mask)`): [DialogTitleBar]. */
object TitleBar {
    /**
     * The title colour, icon, icon colour, background, changed flags and mask are never read. The
     * bar's look is therefore whatever DialogTitleBar gives it, whatever values are passed.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(modifier: Modifier, title: String, onDismiss: () -> Unit, titleColor: Long, icon: Any?, iconColor: Long, background: Long,
             composer: Composer, changed: Int, mask: Int) {
        // The bar lambda is cast so it can take the composer directly, with 0 as changed flags.
        val bar: @Composable () -> Unit = { DialogTitleBar(modifier, title, onDismiss) }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
