/*
 * Loads the symbol list of one category for a Compose screen, using the list id of the current PMP
 * callback, and exposes the load state, a search-filtered copy of the list and a flag for whether
 * every item is added. fetchCategoryList pairs the repository flow with a 350 ms timer, maps each
 * response to an Outcome and then either replaces the lists or sets the error state.
 * filterCategories works on whatever the last successful fetch stored.
 */
package app.watchlist.contract

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.logging2.Logger2
import app.model2.Outcome
import app.pmp.PMPManager2
import app.watchlist.api.ContractRepository
import app.watchlist.bean.CategorySymbolBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CategoryViewModel : BaseViewModel() {

    val repository = ContractRepository()

    var categories: List<CategorySymbolBean> = emptyList()
    /**
     * Starts empty because categories is still empty when this is built.
     */
    val filteredCategories = mutableStateOf(categories)
    var searchQuery: String = ""

    val noneSelected = mutableStateOf(false)

    /**
     * 当前是否所有分类都已添加：
     *   - true  → 每一项的 added 都为 true（列表为空时也为 true）
     *   - false → 至少有一项未添加
     */
    val isSelectionInitializing: State<Boolean>
        get() = noneSelected

    /**
     * Returns the list ID of the current PMP callback, or an empty string if there is none.
     */
    fun getCurrentAccountId(): String {
        // Falls back to an empty string when no callback is set, and that value is still sent to
        // the repository as the account id.
        return PMPManager2.instance.callback?.listId ?: ""
    }

    fun updateNoneSelected() {
        // all() on an empty list returns true, so a fetch that returns no items sets this to true.
        noneSelected.value = categories.all { it.added }
    }

    /**
     * Starts as Finished, so nothing shows as loading before the first fetch.
     */
    private val _loadState = mutableStateOf<LoadState>(LoadState.Finished)
    val loadState: MutableState<LoadState>
        get() = _loadState

    private fun setLoadState(state: LoadState) {
        _loadState.value = state
    }

    fun fetchCategoryList(categoryId: String) {
        viewModelScope.launch {
            val accountId = getCurrentAccountId()
            val apiFlow = repository.fetchCategorySymbolList(accountId, categoryId)
                .onStart { setLoadState(LoadState.Initializing) }

            // Keeps the loading state visible for at least 350 ms
            val delayFlow = flow {
                delay(350)
                emit(Unit)
            }

            // combine emits only after both flows have emitted once, and delayFlow emits once. A
            // response at 100 ms is therefore handled at 350 ms, while a response at 500 ms is
            // handled at once.
            combine(apiFlow, delayFlow) { response, _ ->
                // Map ResultBean to Outcome
                if (response.isSuccess) {
                    // A successful response with null data is still treated as a failure.
                    response.data?.let { Outcome.Success(it) }
                        ?: Outcome.Failure("Response data is null")
                } else {
                    Outcome.Failure(response.errorMessage, response.error)
                }
            }.collect { outcome ->
                when (outcome) {
                    is Outcome.Success -> {
                        val data = outcome.value

                        categories = data
                        filteredCategories.value = data
                        setLoadState(LoadState.Finished)
                        // Runs after categories is replaced, so the flag reflects the new list.
                        updateNoneSelected()
                    }

                    is Outcome.Failure -> {
                        val msg = outcome.msg
                        setLoadState(LoadState.Error)
                        msg.copyClipboard()
                        Logger2.e("fetchCategorySymbolList fail: $msg")
                    }
                }
            }
        }
    }


    /**
     * 根据关键字筛选分类，同时匹配 symbol 与 displayName，不区分大小写
     */
    fun filterCategories(query: String) {
        searchQuery = query
        // An empty query matches every item, because contains("") is always true.
        filteredCategories.value = categories.filter { category ->
            category.symbol.contains(query, ignoreCase = true)
                    || category.displayName.contains(query, ignoreCase = true)
        }
    }

    companion object {
        /**
         * These helpers only forward to the instance methods of the given view model.
         */
        fun getCurrentAccountId(viewModel: CategoryViewModel) = viewModel.getCurrentAccountId()
        fun updateNoneSelected(viewModel: CategoryViewModel) = viewModel.updateNoneSelected()
    }
}
