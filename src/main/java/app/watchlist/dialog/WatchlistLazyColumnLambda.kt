/*
 * Fills a list scope with one header entry followed by one entry per order action. invoke first
 * adds the WatchlistItemLambda header through scope.OooO00o. It then passes items.size as the
 * count to scope.OooO0OO, along with an ItemKeyLambda built from NullKeyLambda and the list, and
 * an OrderActionItemLambda that shares the same list and onAction. With an empty list the header
 * is still added and the count is 0.
 */
package app.watchlist.dialog

import Oooo000.OooOoOO_2
import Oooo000.OooO00o
import Oooo000.OooO0OO
import com.jaltaren.am.watchlist.dialog.ContractActionDismiss
import com.jaltaren.am.watchlist.dialog.ContractActionSelector
import o0O0oOO.OooOO0o_2
import kotlin.jvm.internal.Lambda

class WatchlistLazyColumnLambda(
    val items: ArrayList<OrderAction>,
    val title: String,
    val dialog: ContractActionDismiss,
    val onAction: ContractActionSelector
) : Lambda<Unit>(1), OooOO0o_2<OooOoOO_2, Unit> {
    override fun invoke(scope: OooOoOO_2) {
        val headerLambda = WatchlistItemLambda(title, dialog)
        scope.OooO00o(
            null, null, OooooO0.OooO00o_2(
                700024592,
                headerLambda,
                true
            )
        )

        val size = items.size
        val itemsList = items
        val keyLambda = NullKeyLambda
        val itemKeyLambda = ItemKeyLambda(keyLambda, itemsList)
        val itemLambda = OrderActionItemLambda(itemsList, onAction)
        scope.OooO0OO(
            size, null, itemKeyLambda, OooooO0.OooO00o_2(
                -632812321,
                itemLambda,
                true
            )
        )
    }

}
