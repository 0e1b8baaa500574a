/*
 * Mirrors stored confirmation settings into observable fields and clears the quote holder's API
 * service when the login state changes. The init block starts five independent child coroutines in
 * viewModelScope, so all collection stops when the view model is cleared. Three fields each copy
 * one setting, while loading takes the result of passing those same three settings through
 * OneClickTradeEnabledCombiner.
 */
package app.profile.ui

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.compose.graphics.mutableLiveDataOf
import runtime.EqualityPolicy as IoDispatcher
import app.countryinfo.AppDataStore
import app.countryinfo.OneClickTradeEnabledCombiner
import app.global.GlobalValue
import app.profile.api.TradeQuoteRepo as TradeQuoteApiHolder
import app.util.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TradeQuoteViewModel : BaseViewModel() {

    val quote = TradeQuoteApiHolder()
    /**
     * Returns the same holder instance as quote on every read.
     */
    val repository get() = quote


    /**
     * Starts false, then takes the combiner's output from the first collector below.
     */
    val loading = mutableLiveDataOf(false, IoDispatcher)

    val tradingEnabled = mutableLiveDataOf(true, IoDispatcher)
    val quoteAvailable = mutableLiveDataOf(true, IoDispatcher)
    val marketOpen = mutableLiveDataOf(true, IoDispatcher)


    init {
        viewModelScope.launch {

            launch {


                // combine emits only after all three settings flows have emitted once, then calls
                // the combiner with the latest three values on each later change; both key reads
                // pass true as the default.
                combine(
                    (AppDataStore.instance.dataStore.getValue(
                        AppDataStore.Keys.confirmPlaceKey,
                        true
                    ) as Flow<Boolean>),
                    (AppDataStore.instance.dataStore.getValue(
                        AppDataStore.Keys.confirmAmendKey,
                        true
                    ) as Flow<Boolean>),
                    AppDataStore.instance.confirmCancelFlow(),
                    OneClickTradeEnabledCombiner()
                ).collect {
                    loading.value = it
                }
            }

            // Collects confirmPlaceKey separately from the combine above, so this key is read by
            // two collectors.
            launch {
                (AppDataStore.instance.dataStore.getValue(
                    AppDataStore.Keys.confirmPlaceKey,
                    true
                ) as Flow<Boolean>).collect {
                    tradingEnabled.value = it
                }
            }

            launch {

                (AppDataStore.instance.dataStore.getValue(
                    AppDataStore.Keys.confirmAmendKey,
                    true
                ) as Flow<Boolean>).collect {
                    quoteAvailable.value = it
                }
            }


            launch {
                AppDataStore.instance.confirmCancelFlow().collect {
                    marketOpen.value = it
                }
            }

            launch {
                // Any login state change drops the cached quote API service
                GlobalValue.instance.apply {
                    loginState.collect {
                        // The emitted value is ignored; only the emission itself matters.
                        quote.apiService = null
                    }
                }
            }
        }
    }
}
