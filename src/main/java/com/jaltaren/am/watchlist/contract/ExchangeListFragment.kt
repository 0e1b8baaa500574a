/*
 * Lists the catalog entries for one product type through TradeListScreen, using the
 * CatalogViewModel shared across the activity. onCreate launches exchangeListFragmentFetchData in
 * the view model's scope and stores the Job on the view model. onDestroy cancels it through
 * cancelJob. The screen reads brands and load state from the view model. Refresh, closing and item
 * rendering go to helpers that receive this fragment, and search reloads through
 * exchangeListFragmentLoadData.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.base.createComposeView
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.cancelJob
import app.watchlist.contract.categoryName
import app.watchlist.contract.productType
import app.contract.TradeListScreen
import app.watchlist.WatchlistStringRes
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch

class ExchangeListFragment : BaseFragment() {

    val listViewModel: CatalogViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the Job on the view model lets onDestroy cancel it, because viewModelScope of an
        // activity-scoped model outlives this fragment.
        listViewModel.job =
            listViewModel.viewModelScope.launch { exchangeListFragmentFetchData(listViewModel) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // For example, 'T' and 'V' both give the ETF title, 'C' shows the view model's
        // categoryName, and any unlisted code leaves the title empty.
        TradeListScreen(
            // Title follows the selected product type code
            title = when (listViewModel.productType) {
                'F' -> getString(WatchlistStringRes.wt_futures)
                'S' -> getString(WatchlistStringRes.wt_spreads)
                'O' -> getString(WatchlistStringRes.wt_options)
                'E' -> getString(WatchlistStringRes.wt_stocks)
                'W' -> getString(WatchlistStringRes.wt_warrant)
                'T', 'V' -> getString(WatchlistStringRes.wt_etfs)
                'C' -> listViewModel.categoryName
                else -> ""
            },
            data = listViewModel.brands.value,
            loadState = listViewModel.loadState,
            refreshingAction = ExchangeListRefreshAction(this),
            searchAction = { exchangeListFragmentLoadData(listViewModel) },
            onClose = ExchangeListKeyboardHider(this),
            itemComposable = exchangeListItemContent(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this call the fetch would keep running after the fragment is gone, since the
        // scope belongs to the activity-level view model.
        listViewModel.cancelJob()
    }
}
