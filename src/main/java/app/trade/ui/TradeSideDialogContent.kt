/*
 * Reruns TradeSideDialog with the arguments captured when it last ran, since TradeSideDialog
 * stores this object in its scope.
 */
package app.trade.ui

import app.compose.joins.*
import OooOoo0.OoooOO0_2

import o0O0o0Oo.OooOoo0_2

import o0O0oOO.OooOOOo_2

import com.jaltaren.am.trade.dialog.DismissPreviewAction
import com.jaltaren.am.trade.dialog.DismissPreviewAndConfirmAction
import kotlin.jvm.internal.Lambda

class TradeSideDialogContent(
    @JvmField val isBuy: Boolean,
    @JvmField val items: List<*>?,
    @JvmField val tradeDialogState: DismissPreviewAction,
    @JvmField val tradeDialogAction: DismissPreviewAndConfirmAction,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), OooOOOo_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o000oOoO.OooO_2
        (p2 as Number).toInt()
        // The incoming mask is converted but never used. Instead the saved changed with its lowest
        // bit set, so 0 becomes 1, goes through OoooOO0_2.OooOo0o.
        val updatedChanged = OoooOO0_2.OooOo0o(changed or 1)
        TradeSideDialog(isBuy, items, tradeDialogState, tradeDialogAction, composer, updatedChanged)
        return OooOoo0_2.OooO00o
    }
}
