/*
 * Lays out a two-column text row and a buy-or-sell trade dialog against a composer passed in by
 * the caller. TwoColumnRow builds a row node that holds a fixed-width box with the left text, then
 * the right text. It skips all of that work when its change bits show both strings unchanged.
 * TradeSideDialog picks a color and a title from isBuy and hands three content lambdas to
 * o0000o_2.OooO00o. Both functions finish by storing, in the scope returned by OoooOOO when it is
 * not null, a lambda built from their own arguments.
 */
package app.trade.ui

import app.compose.joins.*
import OooOooo.o00ooo_2
import OooOooo.o0ooOoO_2

import OoooO0O.o00O0O0o_2

import android.content.Context

import app.compose.joins.AndroidLocals as AndroidCompositionLocals_androidKt

import o00000O0.o0000O00_2

import app.amend.OooOo00_2

import app.ui.dialog.o0000o_2

import o0O0ooOO.OooOooo_2

import com.jaltaren.am.trade.dialog.DismissPreviewAction
import com.jaltaren.am.trade.dialog.DismissPreviewAndConfirmAction

fun TwoColumnRow(
    leftText: String,
    rightText: String,
    leftWidth: Float,
    composer: o000oOoO.OooO_2,
    changed: Int,
) {
    var width = leftWidth
    val group = composer.OooOOOo(740500646)
    // Bits 0xe carry leftText's change state. When the caller left them zero, Oooo0 is asked and 4
    // or 2 is merged in, so changed 0 with an unchanged string gives 2.
    val leftDirty = if ((changed and 0xe) == 0) {
        (if (group.Oooo0(leftText)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 0x70 do the same for rightText with 32 or 16, and 0x180 fills the width slot. With both
    // strings unchanged, dirty is 0x192, and masking it with 0x2db leaves 146.
    val dirty = (if ((changed and 0x70) == 0) leftDirty or (if (group.Oooo0(rightText)) 32 else 16) else leftDirty) or 0x180
    // Skips only when every masked slot reads unchanged and OooOOoo allows it. A changed leftText
    // sets 4 instead of 2, so the masked value becomes 0x90 and the row is emitted.
    if ((dirty and 0x2db) == 146 && group.OooOOoo()) {
        group.OooOo0o()
    } else {
        // From here on width is 100 whatever leftWidth was, and that value is also what the stored
        // lambda receives.
        width = 100f
        val emptyModifier = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
        val rowModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0o(androidx.compose.foundation.layout.OooO0o_2.OooO0OO(emptyModifier,
            1.0f), 24f, 0.0f, 2)
        val verticalAlignment = OoooooO.OooO0O0_2.OooO00o_2.OooOO0O
        val measurePolicy = o00ooo_2.OooO0O0(OooOooo.OooO0O0_2.OooO0o, verticalAlignment, group, 54)
        val keyHash = group.Oooo_3
        val localMap = group.OoooO00()
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, group)
        val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
        // Row node
        group.OooOOo()
        if (group.Oooo0oo) {
            group.OooOo00(nodeFactory)
        } else {
            group.OooOoOO()
        }
        val setMeasurePolicy = o00000.OooO0oO_2.OooO00o_2.OooO0o
        OooOooo_2.OooOOO(measurePolicy, group, setMeasurePolicy)
        val setLocalMap = o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
        OooOooo_2.OooOOO(localMap, group, setLocalMap)
        val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
        // The key hash is written when Oooo0oo is set or when the value from OooO0o differs, so an
        // unchanged hash is not set again.
        if (group.Oooo0oo || group.OooO0o() != keyHash) {
            OooOo.OooO0OO_2.OooO0OO(keyHash, group, keyHash, setKeyHash)
        }
        val setModifier = o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
        OooOooo_2.OooOOO(materialized, group, setModifier)
        // Fixed-width box holding the left text
        val boxModifier = androidx.compose.foundation.layout.OooO0o_2.OooOOOO(emptyModifier, width, 0.0f, 2)
        val boxMeasurePolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO00o, false)
        val boxKeyHash = group.Oooo_3
        val boxLocalMap = group.OoooO00()
        val boxMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(boxModifier, group)
        group.OooOOo()
        if (group.Oooo0oo) {
            group.OooOo00(nodeFactory)
        } else {
            group.OooOoOO()
        }
        OooOooo_2.OooOOO(boxMeasurePolicy, group, setMeasurePolicy)
        OooOooo_2.OooOOO(boxLocalMap, group, setLocalMap)
        if (group.Oooo0oo || group.OooO0o() != boxKeyHash) {
            OooOo.OooO0OO_2.OooO0OO(boxKeyHash, group, boxKeyHash, setKeyHash)
        }
        OooOooo_2.OooOOO(boxMaterialized, group, setModifier)
        val fontSize = o0ooOoO_2.OooOOo0(13)
        // Passes leftText's own change bits in the low slot of the flags.
        o00O0O0o_2.OooO0O0(leftText, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group,
            (dirty and 0xe) or 0xc00, 0, 131062)
        // Closes the box before the right text, so that text follows the box inside the row.
        group.OoooOO0(true)
        // Shifting right by 3 moves rightText's bits from 0x70 into 0xe, so 32 becomes 4 for this
        // call.
        o00O0O0o_2.OooO0O0(rightText, null, 0L, o0ooOoO_2.OooOOo0(13), null, o0000O0O.OooOOO_2.OooOOOO, null, 0L, null,
            o0000OOo.OooO0oO_2(6), 0L, 0, false, 0, 0, null, null, group, ((dirty shr 3) and 0xe) or 0x30c00, 0, 130518)
        group.OoooOO0(true)
    }
    // On the skip path width still holds leftWidth. The stored lambda gets the original changed,
    // not dirty.
    val scope = group.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = TwoColumnRowRecompose(leftText, rightText, width, changed)
    }
}

fun TradeSideDialog(
    isBuy: Boolean,
    items: List<*>?,
    tradeDialogState: DismissPreviewAction,
    tradeDialogAction: DismissPreviewAndConfirmAction,
    composer: o000oOoO.OooO_2,
    changed: Int,
) {
    val group = composer.OooOOOo(-1527425305)
    // rect is derived from the Context read out of the composition local, and only the body lambda
    // uses it.
    val rect = o00O0o0o.OooOO0O_2.OooO00o_2.OooO00o()
        .OooO0O0(group.OooOO0o(AndroidCompositionLocals_androidKt.OooO0O0_4) as Context).OooO00o.OooO0OO()
    group.Oooo0O0(-120550269)
    val buttonColor = if (isBuy) theme.OooO00o_2.OooO0o0(group) else theme.OooO00o_2.OooOo0
    group.OoooOO0(false)
    val title: String
    if (isBuy) {
        group.Oooo0O0(557988567)
        title = o0000O00_2.OooOOO(OooOo00_2.td_buy, group)
        group.OoooOO0(false)
    } else {
        group.Oooo0O0(558046134)
        title = o0000O00_2.OooOOO(OooOo00_2.td_sell, group)
        group.OoooOO0(false)
    }
    // The title lambda and TradeDialogContent receive the same title, so the confirm button
    // repeats the dialog's buy or sell text, colored with buttonColor.
    o0000o_2.OooO00o(OooooO0.OooO0OO_2.OooO0O0(-621061887, TradeSideDialogTitle(title), group),
        OooooO0.OooO0OO_2.OooO0O0(-753385632, TradeSideDialogBody(rect, items), group),
        OooooO0.OooO0OO_2.OooO0O0(-885709377, TradeDialogContent(tradeDialogState, tradeDialogAction, buttonColor, title), group),
        0.0f, 0.0f, group, 438, 24)
    // The stored lambda later calls TradeSideDialog again with changed or 1, passed through
    // OoooOO0_2.OooOo0o.
    val scope = group.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = TradeSideDialogContent(isBuy, items, tradeDialogState, tradeDialogAction, changed)
    }
}
