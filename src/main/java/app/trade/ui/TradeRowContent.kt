/*
 * Supplies the inner content of a button or row, choosing what to draw from kind. Kind 0 draws
 * payload as text, which is how the confirm button in TradeDialogContent uses it. Any other kind
 * draws the td_validity string together with a value taken from payload.
 */
package app.trade.ui

import app.compose.joins.*
import OooOooo.o0ooOoO_2

import OoooO0O.o00O0O0o_2

import o00000O0.o0000O00_2

import app.amend.OooOo00_2

import o0O0o0Oo.OooOoo0_2

import o0O0oOO.OooOOo0_2

import app.ui.dialog.o000O0o_2

import kotlin.jvm.internal.Lambda

/**
 * payload must be a String for kind 0 and a trade.delegate.OooOO0_2 for any other kind, or the
 * cast throws ClassCastException.
 */
class TradeRowContent(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), OooOOo0_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as o000oOoO.OooO_2
                val changed = (p3 as Number).toInt()
                // p1 is never read. Skipping needs the bits of changed under mask 0x51 to equal
                // 16, and OooOOoo to allow it.
                if ((changed and 0x51) == 16 && composer.OooOOoo()) {
                    composer.OooOo0o()
                } else {
                    o00O0O0o_2.OooO0O0(payload as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return OooOoo0_2.OooO00o
            }
            else -> {
                val composer = p2 as o000oOoO.OooO_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.OooOOoo()) {
                    composer.OooOo0o()
                } else {
                    // The last argument before composer is o0ooOoO_2.OooOo applied to the result
                    // of payload's OooOOOo.
                    o000O0o_2.OooO0O0(o0000O00_2.OooOOO(OooOo00_2.td_validity, composer), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null,
                        o0ooOoO_2.OooOo((payload as trade.delegate.OooOO0_2).OooOOOo()), composer, 0, 0, 131070)
                }
                return OooOoo0_2.OooO00o
            }
        }
    }
}
