/*
 * Exposes one composable lambda, created once from ToolbarContent with a fixed key, that renders
 * the delete-line drawable.
 */
package announcement

import OoooO0O.OooooOo_2
import androidx.compose.runtime.Composer
import com.jaltaren.trading.R

/** Holds the composable content showing the delete-line icon. */
internal object TransactionComposables {

    val composableContent: OooooO0.OooO00o_2 = androidx.compose.runtime.internal.composableLambdaInstance(-1852755263, false, ToolbarContent)

    /** Draws the delete-line icon; skips when nothing has changed. */
    internal object ToolbarContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // Skips only when the masked change flags equal 2 and the composer also reports
            // skipping; if either check fails, the icon is drawn.
            if (((changed and 11) == 2) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The drawable lookup sits in its own replaceable group so its slot keeps a stable
                // key across recompositions.
                composer.startReplaceableGroup(-1592938191)
                val icon = o00000o0.OooO0Oo_2.OooO00o(R.drawable.base_vc_delete_line, 0, composer)
                composer.endReplaceableGroup()
                OooooOo_2.OooO00o(icon, null, null, 0L, composer, 56, 12)
            }
        }
    }
}
