/*
 * Shows a searchable list of all products through TradeListScreen, backed by a
 * ContractSearchViewModel scoped to this fragment. On creation it calls ensureCacheFresh, then
 * starts observeContractSearch on the IO dispatcher in the view model's scope. The screen takes
 * its items, load state and query from that view model. Refresh, query edits, closing and item
 * rendering go to helper actions that receive this fragment, and search goes to fetchData.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.createComposeView
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.ContractSearchViewModel
import app.contract.TradeListScreen
import app.watchlist.WatchlistStringRes
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContractSearchFragment : BaseFragment() {

    val searchViewModel: ContractSearchViewModel by viewModels()

    /**
     * Activity-scoped, so this instance is shared with the other catalog fragments of the same
     * activity.
     */
    val catalogViewModel: CatalogViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs synchronously before the observer coroutine is launched, so the cache step is
        // issued first.
        searchViewModel.ensureCacheFresh()
        val viewModel = searchViewModel
        // The coroutine lives as long as the fragment-scoped view model, not the view, so it
        // survives view recreation.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            observeContractSearch(viewModel, this@ContractSearchFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        TradeListScreen(
            title = getString(WatchlistStringRes.wt_all_product),
            data = searchViewModel.filteredItems.value,
            loadState = searchViewModel.loadState.value,
            refreshingAction = ContractSearchRefreshAction(this),
            searchAction = searchViewModel::fetchData,
            query = searchViewModel.query,
            onClose = ContractSearchKeyboardHider(this),
            queryChange = searchViewModel::onQueryChange,
            itemComposable = contractSearchItemContent(this),
        )
    }
}
