/*
 * Loads subscription contracts and the watch items of one chosen contract into Compose state.
 * initData collects contracts off the main thread and hands the chosen contract's listId to
 * fetchWatchItems, which fills watchItems and sets loading around its collection. selectedIndex
 * must be set before initData for the choice to apply.
 */
package app.chart.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.WatchlistBean
import app.model2.Outcome
import app.model2.PmpStock
import app.pmp.PMPManager2
import app.util.error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContractPickerViewModel : BaseViewModel() {
    val repository = PMPManager2.instance

    /**
     * A negative first value means nothing is chosen, so initData falls back to contract 0.
     */
    val selectedIndex = mutableStateOf(-1 to -1)

    val loading = mutableStateOf(false)

    val contracts = mutableStateOf<List<WatchlistBean>>(listOf())

    val watchItems = mutableStateOf(listOf<PmpStock>())


    fun initData() {
        viewModelScope.launch {
            repository.getSubscriptions(false).flowOn(Dispatchers.IO).collect { result ->
                when (result) {
                    is Outcome.Failure -> result.msg.error()
                    is Outcome.Success -> {
                        contracts.value = result.value
                        // getOrNull returns null for an out-of-range selection, so nothing is
                        // fetched; with 3 contracts, index 5 fetches nothing, while -1 fetches
                        // contract 0.
                        val bean = if (selectedIndex.value.first >= 0) contracts.value.getOrNull(selectedIndex.value.first)
                        else contracts.value.getOrNull(0)
                        bean?.listId?.let {
                            //调用初始默认合约或者最初的一个
                            fetchWatchItems(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun fetchWatchItems(listId: String) {
        viewModelScope.launch {
            // onCompletion runs on normal end, error or cancellation, so loading is reset in each
            // case.
            repository.observeList(listId, false).onStart { loading.value = true }.onCompletion { loading.value = false }
                .collect {
                    if (it is Outcome.Success) {
                        watchItems.value = it.value
                    }
                }
        }
    }

}
