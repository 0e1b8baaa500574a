/*
 * Wraps WatchlistHeader as a content lambda, forwarding its stored label and dialog with a changed
 * value of 0. It skips only when changed and 0x51 equals 16 and composer.OooOOoo() is true.
 */
package app.watchlist.dialog

import Oooo000.OooO0OO_2
import com.jaltaren.am.watchlist.dialog.ContractActionDismiss
import o000oOoO.OooO_2
import o0O0oOO.OooOOo0_2
import kotlin.jvm.internal.Lambda
import app.compose.joins.*
import watchlistui.WatchlistHeader

class WatchlistItemLambda(
    val label: String,
    val dialog: ContractActionDismiss
) : Lambda<Unit>(3), OooOOo0_2<OooO0OO_2, OooO_2, Int, Unit> {
    override fun invoke(itemScope: OooO0OO_2, composer: OooO_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            WatchlistHeader(label, dialog, composer, 0)
        }
    }

}
