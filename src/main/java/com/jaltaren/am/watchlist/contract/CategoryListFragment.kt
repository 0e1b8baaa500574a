/*
 * Shows a searchable list for the category currently held by the activity-scoped CatalogViewModel.
 * onCreate reads that category. If none is set, it shows a toast and navigates up. Otherwise it
 * copies the id and name and starts FetchCategoryListCoroutine in the scope of the fragment's own
 * CategoryViewModel. onCreateView passes the load state, filtered categories, search query and
 * fragment-bound action objects to TradeListScreen. onDestroy calls onCleared on the shared
 * CatalogViewModel.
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
import app.util.ClipboardHelper
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.CategoryViewModel
import app.watchlist.contract.FetchCategoryListCoroutine
import app.watchlist.contract.TradeListScreen
import app.watchlist.contract.actionCategoryQuery
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.navigation.fragment.findNavController

class CategoryListFragment : BaseFragment() {
    val categoryViewModel: CategoryViewModel by viewModels()
    val contractViewModel: CatalogViewModel by activityViewModels()

    /**
     * Stays empty until onCreate copies it from the shared category, and the fetch is launched
     * with this value.
     */
    var categoryId: String = ""
    private var categoryName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get category info from shared ViewModel
        val args = contractViewModel.category
        // Returning here leaves categoryId and categoryName empty and starts no fetch.
        if (args == null) {
            ClipboardHelper.showToast("Parameters error")
            findNavController().navigateUp()
            return
        }

        categoryId = args.categoryId
        categoryName = args.categoryName

        // Load the category list
        categoryViewModel.viewModelScope.launch(block = FetchCategoryListCoroutine(categoryViewModel, categoryId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(
            fragment = this
        ) {
            Column {
                // categoryName, taken from the shared category in onCreate, is what the screen
                // shows as its platform heading.
                TradeListScreen(
                    platform = categoryName,
                    loadState = categoryViewModel.loadState.value,
                    filteredSeries = categoryViewModel.filteredCategories.value,

                    search = categoryViewModel.searchQuery,
                    hideKeyboard = HideCategoryKeyboardAction(this@CategoryListFragment),
                    onSearch = categoryViewModel::actionCategoryQuery,

                    loadData = LoadCategoryContractsAction(this@CategoryListFragment),
                    refreshData = RefreshCategoryListAction(this@CategoryListFragment),
                    titleContent = { CategoryListContent(this@CategoryListFragment) },
                    listItem = { ContractListItemContent(this@CategoryListFragment) }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on the activity-owned model every time this fragment is destroyed, even though
        // the activity keeps the model alive.
        contractViewModel.onCleared()
    }

}
