/*
 * Handles a tap on a CFD product type. It stores the type's code and description as filters on the
 * fragment's view model, then navigates away from the product type list to the next page for that
 * code.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.bean.CFDProductTypeBean
import kotlin.jvm.internal.Lambda
import app.coroutine.WatchlistNavigator
import app.watchlist.WatchlistIdRes
import app.watchlist.contract.updateFilters

class CfdTypeSelectionAction(val fragment: CFDTypeListFragment, val bean: CFDProductTypeBean) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.updateFilters(productType = bean.code, productTypeDesc = bean.desc)
        // Codes "E" and "T" lead to the exchange list. Any other code, including an unexpected
        // one, goes straight to the series list.
        when (bean.code) {
            "E", "T" -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_exchange_list, WatchlistIdRes.cfd_product_type_list)
            else -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_series_list, WatchlistIdRes.cfd_product_type_list)
        }
    }
}
