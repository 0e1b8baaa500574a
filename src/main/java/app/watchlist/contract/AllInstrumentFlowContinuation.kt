/*
 * Loads the cached contract instrument list into this view model and publishes it with a load
 * state. It leaves out codes found in PMPManager2's cached list for the current currency or in
 * pinnedItems. A null emission sets an error state, and a failing flow empties the filtered items
 * and clears the instrument cache.
 */
package app.watchlist.contract

import app.instrument.InstrumentCache
import app.logging2.Logger2
import app.pmp.PMPManager2
import app.ui.view.isContractExchange
import app.ui.view.isDerivativeExchange
import app.watchlist.bean.ContractInstrumentBean
import kotlinx.coroutines.flow.Flow
import com.jaltaren.am.watchlist.contract.ContractSearchFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

suspend fun ContractSearchViewModel.allInstrumentFlow(fragment: ContractSearchFragment) {

    // Codes already in the cached list for matching exchanges are left out of the results
    val favList = PMPManager2.instance.getCachedList(currency)?.filter {
        it.exchangeCode.isContractExchange() || it.exchangeCode.isDerivativeExchange()
    }?.map {
        it.instrumentCode
    } ?: emptyList()
    
    (InstrumentCache.provider.getInstance().getCacheFlow(fragment) as Flow<List<ContractInstrumentBean>?>).map {
        // favList is built once per call, but pinnedItems is read again on every emission.
        it?.filter { it.code !in favList && it.code !in pinnedItems }
    }.catch {
        setFilteredItems(emptyList())
        Logger2.error("allInstrumentFlow error", it)
        InstrumentCache.provider.getInstance().clear()
    }.collect {
        if (it == null) {
            setStatus(LoadState.Error)
        } else {
            // Each non-null emission replaces allItems entirely, so it always holds only the
            // latest filtered list.
            allItems.clear()
            allItems.addAll(it)
            setFilteredItems(allItems)
            setStatus(LoadState.Finished)
        }
    }
}
