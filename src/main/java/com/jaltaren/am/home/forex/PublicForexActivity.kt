/*
 * Shows public forex rates in a Compose screen and keeps them live from PublicPmpClient. While the
 * activity lives, the client's subscription is renewed each time its connection becomes Active.
 * While the activity is resumed, streamed messages are applied to the view model's lists. An
 * initial fetch fills the view model. On destroy, items the home screen does not track are
 * unsubscribed.
 */
package com.jaltaren.am.home.forex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.BaseComponent
import app.channel.ConnectionState
import app.coroutine.IntentExtraProperty
import app.home.forex.fetchPublicForex
import app.home.forex.updateItem
import app.logging2.Logger2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import theme.AppTheme

class PublicForexActivity : BaseComponent() {

    /**
     * Symbols the caller already tracks; if the extra is absent, it defaults to empty, so
     * onDestroy unsubscribes every filtered item.
     */
    private val mForexListFromHome by IntentExtraProperty<List<String>>("forex_list", arrayListOf<String>())

    val viewModel: PublicForexViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                ForexScreenContent(
                    activity = this,
                )
            }
        }

        lifecycleScope.launch {
            launch {
                // Runs for the whole lifecycleScope, so each reconnect that reaches Active
                // subscribes the current filtered items again.
                PublicPmpClient.instance.state.collect { forexPmpState ->
                    Logger2.debug("Home forexPmpState: $forexPmpState")
                    if (forexPmpState == ConnectionState.Active) {
                        val items = viewModel.filteredItems
                        if (items.isNotEmpty()) {
                            PublicPmpClient.instance.subscribe(items)
                        }
                    }
                }
            }

            launch {
                PublicPmpClient.instance.messages
                    .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                    .filter { viewModel.forexItems.size > 0 }
                    .catch { throwable -> Logger2.error("PublicForex, pmpDataFlow error", throwable) }
                    .collect { tpVal ->
                        // update all + forex items
                        updateItem(viewModel.allItems, tpVal)
                        updateItem(viewModel.forexItems, tpVal)
                    }
            }
        }

        /* fetch data */
        viewModel.viewModelScope.launch {
            fetchPublicForex(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // unTrack pmp:
        val unsubscribeList = viewModel.filteredItems.filter { item ->
            val isExistedAtHome = mForexListFromHome.any { tp -> item == tp }
            !isExistedAtHome
        }

        if (unsubscribeList.isNotEmpty()) {
            PublicPmpClient.instance.unsubscribe(ArrayList(unsubscribeList))
        }
    }

    companion object {

    }
}
