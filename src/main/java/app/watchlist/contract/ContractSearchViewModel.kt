/*
 * Filters a loaded instrument list by a search query for a Compose search page. Query strings go
 * into queryFlow; FilteredFlow drops them while allItems is empty, debounce waits 1 ms, and
 * SearchFilterEmitter stores the query and writes the matching beans into filteredItems. status
 * and filteredItems are Compose state that the page reads. ensureCacheFresh either accepts a valid
 * instrument cache or starts a fetch worker.
 */
package app.watchlist.contract

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.global.AppContext as AppContextHolder
import app.base.BaseViewModel
import app.instrument.InstrumentCache
import app.logging2.Logger2
import app.pmp.PMPManager2
import app.watchlist.api.ContractRepository
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.worker.FetchInstrumentWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class ContractSearchViewModel : BaseViewModel() {


    val pinnedItems = mutableListOf<String>()
    val allItems = mutableListOf<ContractInstrumentBean>() // Full instrument list
    val repository = ContractRepository()
    /**
     * Read once, when the view model is constructed; it is an empty string when the callback is
     * null.
     */
    val currency =
        PMPManager2.getInstance().callback?.listId ?: ""
    private var currentCode = ""
    val filteredItems = mutableStateOf(emptyList<ContractInstrumentBean>())
    val status = mutableStateOf<LoadState>(LoadState.Initializing)


    // Flow for query updates
    val queryFlow = MutableStateFlow("")

    init {



        // The collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            FilteredFlow(queryFlow, this@ContractSearchViewModel)
                .debounce(1)
                .collect(SearchFilterEmitter(this@ContractSearchViewModel))

        }
    }

    private class SearchFilterEmitter(
        private val viewModel: ContractSearchViewModel,

        ) : FlowCollector<String> {
        override suspend fun emit(query: String) {
            // Keeps the query that produced the current filteredItems.
            viewModel.currentCode = query
            // Each of the three fields is matched case-insensitively as a substring. A null
            // displayName counts as no match, and an empty query matches every item.
            viewModel.setFilteredItems(viewModel.allItems.filter {
                it.instrumentCode.contains(query, ignoreCase = true) ||
                    it.contractCode.contains(query, ignoreCase = true) ||
                    it.displayName?.contains(query, ignoreCase = true) == true
            })

        }

    }

    fun ensureCacheFresh() {
        // Status becomes Finished before the cache check runs or the fetch starts.
        setStatus(LoadState.Finished)
        val cache = InstrumentCache.provider.getInstance()
        if (cache.isCacheFileValid(AppContextHolder.getContext())) {
            cache.version = 1
            Logger2.info("InstrumentCache cache valid")
        } else {
            FetchInstrumentWorker(AppContextHolder.getContext()).execute()
        }

    }

    // Passes queries on only once the instrument list is loaded
    private class FilteredFlow(
        private val queryFlow: Flow<String>,
        private val viewModel: ContractSearchViewModel
    ) :
        Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            queryFlow.collect(FilteredFlowEmitter(collector, viewModel))

        }

        private class FilteredFlowEmitter(
            private val collector: FlowCollector<String>,
            private val viewModel: ContractSearchViewModel
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // A query that arrives while allItems is empty is dropped, not queued. Because
                // queryFlow is a StateFlow, the same text is not emitted again, so filtering
                // resumes only with the next different query.
                if (viewModel.allItems.isNotEmpty()) {
                    collector.emit(value)
                }
            }

        }


    }

    fun setFilteredItems(new: List<ContractInstrumentBean>) {
        filteredItems.value = new
    }

    fun setStatus(new: LoadState) {
        status.value = new
    }

    // The names the search page and its actions use
    val loadState get() = status
    /**
     * Exposes the same mutable list instance as allItems, not a copy.
     */
    val contracts get() = allItems
    val query get() = queryFlow
    fun onQueryChange(query: String) = setQuery(this, query)
    fun fetchData(query: String) = setQuery(this, query)
    fun refresh() = ensureCacheFresh()


}
