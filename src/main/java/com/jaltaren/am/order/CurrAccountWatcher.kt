/*
 * Resets the order screen's view-model state to its defaults whenever the current account flow
 * emits while the user is logged in. Collection is tied to the fragment's view lifecycle, and each
 * emission overwrites the same set of fields on fragment.viewModel.
 */
package com.jaltaren.am.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.global.GlobalValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import app.logging2.Logger2 as Logger

/**
 * 監聽目前帳號變更，並重設委託畫面的狀態
 */
class CurrAccountWatcher(private val fragment: OrderMainFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // The flow is collected only while the view lifecycle is at least CREATED. Because catch
        // sits after filter, an upstream error is logged and then ends the flow, so later account
        // changes are not handled.
        viewModel.currAccountFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            // 僅在已登入時處理
            .filter { GlobalValue.getInstance().isLoggedIn() }
            .catch { e -> Logger.e("Order, currAccountFlow error", e) }
            .collect { currAccount ->
                Logger.d("=> Order currAccount: $currAccount")
                val orderViewModel = fragment.viewModel
                orderViewModel.pmId = ""
                orderViewModel.isApiError = false
                orderViewModel.crossUsePage.value = false
                // The mode and price fields are reset from default values held on the same view
                // model (smallMode, crossMode, defaultPriceType), not from constants.
                orderViewModel.modePos = orderViewModel.smallMode
                orderViewModel.tableMode = orderViewModel.crossMode
                orderViewModel.priceType = orderViewModel.defaultPriceType
            }
    }
}
