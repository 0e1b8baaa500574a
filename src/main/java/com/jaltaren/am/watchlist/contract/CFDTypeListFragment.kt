/*
 * Lists CFD product types in a Compose trade list screen, using a catalog view model shared with
 * the activity. Creation launches the CFD fetch in the view model's scope and stores its job
 * there, and destruction calls release on the view model.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.FetchCfdProductTypes
import app.contract.TradeListScreen
import app.watchlist.contract.release
import com.jaltaren.base.BaseFragment
import app.base.createComposeView
import kotlinx.coroutines.launch
import app.watchlist.WatchlistStringRes

class CFDTypeListFragment : BaseFragment() {

    val viewModel: CatalogViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch returns its job, which is stored on the shared view model, so each creation
        // overwrites the previous one.
        viewModel.job = viewModel.viewModelScope.launch { FetchCfdProductTypes(viewModel)() }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // Unlike stores, loadState is passed without reading value, so the screen receives the
            // holder itself.
            TradeListScreen(
                getString(WatchlistStringRes.wt_cfd),
                viewModel.stores.value,
                viewModel.loadState,
                RefreshCfdTypesAction(this),
                LoadCfdTypesAction(this),
                onHideKeyboard = HideCfdTypeKeyboardAction(this),
                itemContent = { ContractItemContent(this)}
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

}
