package app.compose.joins

import app.trade.bean.ContractSpecBean
import app.trade.bean.QuoteInfo
import app.base.BaseRepository
import app.model2.ResultBean
import com.jaltaren.base.BaseFragment
import com.jaltaren.trading.alert.PriceAlertActiveFragment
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

/** The loading dialog over the active alerts while a cancel runs. */
fun PriceAlertActiveFragment.showLoading() = BaseFragment.showLoading(this, 0)

/** A repository call run as [BaseRepository.take] runs it (network failures as result codes). */
suspend fun <T> BaseRepository.execute(block: suspend () -> ResultBean<T>): ResultBean<T> = take(block)
