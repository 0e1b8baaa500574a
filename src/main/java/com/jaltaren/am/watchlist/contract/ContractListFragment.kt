/*
 * Shows a searchable series list driven entirely by the activity-scoped CatalogViewModel. onCreate
 * launches FetchSeriesListCoroutine in that model's scope and stores the Job on the model.
 * onCreateView picks a heading from the model's separator and storeId, then passes the load state,
 * filtered products, search query and fragment-bound actions to TradeListScreen. onDestroy calls
 * onCleared on the shared model.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.base.createComposeView
import app.watchlist.WatchlistStringRes
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.FetchSeriesListCoroutine
import app.watchlist.contract.TradeListScreen
import app.watchlist.contract.actionSeriesQuery
import app.watchlist.contract.getLoadState
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch

class ContractListFragment : BaseFragment() {
    val contractViewModel: CatalogViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each onCreate overwrites the model's job field with the newly launched fetch.
        contractViewModel.job = contractViewModel.viewModelScope.launch { FetchSeriesListCoroutine(contractViewModel)() }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(
            fragment = this
        ) {
            // The heading comes from the separator. 'X' and 'P' use localized strings, 'V', 'T',
            // 'E' and 'W' use subtitle, and any other character uses title.
            TradeListScreen(
                platform = when (contractViewModel.separator) {
                    'X' -> this@ContractListFragment.getString(WatchlistStringRes.wt_forex)
                    'P' -> this@ContractListFragment.getString(WatchlistStringRes.wt_precious_metals)
                    'C' -> {
                        // For 'C', storeId "T" or "E" shows subtitle, while any other storeId,
                        // such as "A", shows mode.
                        if (contractViewModel.storeId == "T" ||
                            contractViewModel.storeId == "E"
                        ) {
                            contractViewModel.subtitle
                        } else {
                            contractViewModel.mode
                        }
                    }
                    'V', 'T', 'E', 'W' -> contractViewModel.subtitle
                    else -> contractViewModel.title
                },

                loadState = contractViewModel.getLoadState(),
                filteredSeries = contractViewModel.filteredProducts.value,

                search = contractViewModel.searchQuery,
                onSearch = contractViewModel::actionSeriesQuery,
                hideKeyboard = ContractListKeyboardHider(this@ContractListFragment),
                refreshData = ContractListRefreshAction(this@ContractListFragment),
                loadData = ContractListLoadData(this@ContractListFragment),

                listItem = { contractListItemContent(this@ContractListFragment) }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared model is cleared each time this fragment is destroyed, while the activity
        // still owns it.
        contractViewModel.onCleared()
    }

}
