/*
 * Shows the add-symbol search screen in Compose, backed by a catalog view model shared at activity
 * scope. Creation starts a fetch of product types and categories, and the view passes the view
 * model's current values plus callbacks that each hold this fragment.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.ContractSearchContent
import app.watchlist.contract.FetchProductTypeAndCategoryCoroutine
import com.jaltaren.base.BaseFragment
import app.base.createComposeView
import kotlinx.coroutines.launch

class AddSymbolFragment : BaseFragment() {

    val vmContract: CatalogViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch is tied to the activity-scoped view model rather than this fragment, so it can
        // keep running after the fragment goes away and starts again on each creation.
        vmContract.viewModelScope.launch { FetchProductTypeAndCategoryCoroutine(vmContract)(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            ContractSearchContent(
                vmContract.productTypes.value,
                vmContract.categories.value,
                vmContract.loadState.value,
                SubmitSymbolAction(this),
                ActivityDismissAction(this),
                ContractTypeNavigator(this),
                CategoryNavigator(this),
                GoToSearchAction(this)
            )
        }
    }
}
