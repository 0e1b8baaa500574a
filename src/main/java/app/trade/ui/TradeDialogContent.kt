/*
 * Draws the two buttons at the foot of the trade dialog, one bound to a DismissPreviewAction and
 * one to a DismissPreviewAndConfirmAction. TradeSideDialog builds a TradeDialogContent from its
 * buy or sell color and title. invoke then opens a layout node and emits, in order, the dismiss
 * button, a spacer of 16 and the confirm button. It closes the node with Oooo00o.
 */
package app.trade.ui

import app.compose.joins.*
import OooOo.OoooO0O_2

import OooOooo.o00ooo_2
import OooOooo.o0ooOO0_2
import OooOooo.o0ooOoO_2

import OoooO0O.OooOoO_2
import OoooO0O.OooOoOO_2

import o0O0o0Oo.OooOoo0_2

import o0O0oOO.OooOOOo_2

import app.ui.dialog.OoooO0_2

import o0O0ooOO.OooOooo_2

import com.jaltaren.am.trade.dialog.DismissPreviewAction
import com.jaltaren.am.trade.dialog.DismissPreviewAndConfirmAction
import kotlin.jvm.internal.Lambda

/**
 * Holds the two actions, the color and the label until the composer calls invoke with itself and a
 * change mask.
 */
class TradeDialogContent(
    @JvmField val tradeDialogState: DismissPreviewAction,
    @JvmField val tradeDialogAction: DismissPreviewAndConfirmAction,
    @JvmField val contentColor: Long,
    @JvmField val buttonLabel: String,
) : Lambda<Any?>(2), OooOOOo_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o000oOoO.OooO_2
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val emptyModifier = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
            val rowModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(emptyModifier, 1.0f)
            val measurePolicy = o00ooo_2.OooO0O0(OooOooo.OooO0O0_2.OooO00o, OoooooO.OooO0O0_2.OooO00o_2.OooOO0, composer, 0)
            val keyHash = composer.OooOooO()
            val localMap = composer.OooOoO()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
            val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            // Emitting needs OooOo0 to be non-null. Otherwise o0000O0O.OooO0O0_2.OooOOo runs and a
            // NullPointerException ends the call.
            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
                throw NullPointerException()
            }
            // Emit the layout node and set its properties
            composer.OooOOo()
            if (composer.OooOOO0()) {
                composer.OooOo00(nodeFactory)
            } else {
                composer.OooOoOO()
            }
            OooOooo_2.OooOOO(measurePolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
            OooOooo_2.OooOOO(localMap, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
            val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
            if (composer.OooOOO0() || composer.OooO0o() != keyHash) {
                OoooO0O_2.OooO0OO(keyHash, composer, keyHash, setKeyHash)
            }
            OooOooo_2.OooOOO(materialized, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
            val columnScope = o0ooOO0_2.OooO00o
            // Both buttons get modifiers built from identical arguments, so they are laid out
            // alike.
            val firstButtonModifier = columnScope.OooO0O0(emptyModifier, 1.0f, true)
            val dismissButtonContent = TradeDialogSingletons.dismissButtonContent
            // The dismiss button gets tradeDialogState and the shared content held by
            // TradeDialogSingletons rather than a new lambda on each call.
            OoooO0_2.OooO0O0(tradeDialogState, firstButtonModifier, false, null, null, null, null, null, null, dismissButtonContent, composer, 805306368)
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooOOO(emptyModifier, 16f), composer)
            val secondButtonModifier = columnScope.OooO0O0(emptyModifier, 1.0f, true)
            val themeColor = (composer.OooOO0o(OooOoOO_2.OooO00o_4) as OooOoO_2).OooO0O0
            // contentColor, the buy or sell color, goes first, and the color read from the
            // OooOoOO_2 local goes second.
            val buttonColors = OoooO0O.OooO0oO_2.OooO00o(contentColor, themeColor, 0L, 0L, composer, 12)
            // Kind 0 of TradeRowContent draws its payload as plain text, so the confirm button
            // shows buttonLabel.
            val confirmButtonContent = OooooO0.OooO0OO_2.OooO0O0(-1219118848, TradeRowContent(buttonLabel, 0), composer)
            OoooO0_2.OooO00o(tradeDialogAction, secondButtonModifier, false, null, null, null, null, buttonColors, null, false, 0L, confirmButtonContent, composer, 0, 48,
                1916)
            // Closes the node opened before the buttons, so it must come after both are emitted.
            composer.Oooo00o()
        }
        // Returns OooOoo0_2.OooO00o on both paths as the lambda's result.
        return OooOoo0_2.OooO00o
    }
}
