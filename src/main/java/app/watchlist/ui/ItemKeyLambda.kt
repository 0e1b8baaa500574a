/*
 * Returns the item's key, ignoring the index; a null key throws.
 */
package app.watchlist.ui

import app.watchlist.bean.StockEditBean

object ItemKeyLambda : (Int, StockEditBean) -> Any {
    override operator fun invoke(index: Int, item: StockEditBean): Any {
        return item.key!!
    }
}
