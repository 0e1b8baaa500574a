/*
 * Shows the instrument list held by the activity-shared CatalogViewModel, titled with its mode.
 * onCreate launches fetchInstrumentList in the view model's scope and keeps the Job so that
 * onDestroy can cancel it. Query edits go to actionInstrumentQuery, search to loadData, and
 * closing to instrumentListCloseLambda. Each row gets its own InstrumentListSelect, built from
 * this fragment and the row's product.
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
import app.contract.TradeListScreen
import app.watchlist.bean.ContractInstrumentBean as Product
import app.watchlist.contract.cancelJob
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch

class InstrumentListFragment : BaseFragment() {

    val listViewModel: CatalogViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored on the shared view model because its scope outlives this fragment, and only
        // cancelJob in onDestroy ends it.
        listViewModel.job =
            listViewModel.viewModelScope.launch { fetchInstrumentList(listViewModel) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        TradeListScreen(
            title = listViewModel.mode,
            data = listViewModel.prices.value,
            loadState = listViewModel.loadState,
            refreshingAction = InstrumentListRefreshAction(this),
            searchAction = { loadData(listViewModel) },
            query = listViewModel.query,
            onClose = { instrumentListCloseLambda(listViewModel) },
            queryChange = listViewModel::actionInstrumentQuery,
            itemComposable = { it1: Product, it2: Int, _: String -> val it3 = InstrumentListSelect(this, it1)
                InstrumentListItemComposable(
                    product = it1, index = it2, navigate = it3
                )
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        listViewModel.cancelJob()
    }
}
