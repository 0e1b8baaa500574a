package app.compose.joins

import app.trade.bean.ContractSpecBean
import app.trade.bean.QuoteInfo
import com.jaltaren.trading.alert.PriceAlertActivity

// Price alerts (issue 15): names the alert code uses for members that stand under other names.

/** The spec's market data ([ContractSpecBean.quoteInfo]) under the name the alert code reads. */
val ContractSpecBean.topicBean: QuoteInfo? get() = quoteInfo

fun QuoteInfo.topic(): String = label

fun QuoteInfo.hasPriceAccess(): Boolean = priceAccess

/** The activity's busy state: its view model's [app.alert.ui.PriceAlertViewModel.isLoading]. */
fun PriceAlertActivity.showLoading() { viewModel.isLoading.value = true }

fun PriceAlertActivity.hideLoading() { viewModel.isLoading.value = false }

/** The composer's current composition locals (lowered `currentCompositionLocalMap`). */
val androidx.compose.runtime.Composer.compositionLocalScope: androidx.compose.runtime.CompositionLocalMap get() = currentCompositionLocalMap
