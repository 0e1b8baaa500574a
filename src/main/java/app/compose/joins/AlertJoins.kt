package app.compose.joins

import app.trade.bean.ContractSpecBean
import app.trade.bean.QuoteInfo
import app.alert.ui.PriceAlertViewModel
import app.base.BaseRepository
import app.global.GlobalValue
import app.global.LoginSignal
import app.topic.TopicFields
import trade.order.validation.OrderForm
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

/** The alert's instrument: the loaded spec (live prices apply once it is there). */
val PriceAlertViewModel.alertItem get() = spec

val PriceAlertViewModel.priceTopic: String? get() = getPriceTopic()

/** The form the live prices go into ([OrderForm.applyValues]); [refresh] recalculates it. */
fun OrderForm.matches(fields: TopicFields): Boolean = applyValues(fields)
val PriceAlertViewModel.refresher: OrderForm get() = exceptionHandler
fun OrderForm.refresh() = recalculate()

/** The feed's connection changed: subscribe the alert's price again (it is dropped with the connection). */
fun PriceAlertViewModel.onPmpStateChanged() = subscribeToPriceAlert()

/** The app's login, which the alert page asks for before taking live prices: the signal while logged in. */
fun PriceAlertViewModel.accountManager(): GlobalValue = GlobalValue.getInstance()
fun GlobalValue.currentAccount(): LoginSignal? = loginState.value.takeIf { isLoggedIn() }
fun LoginSignal.isActive(): Boolean = this == LoginSignal.OK

/** The form's expiry date, under the name the date picker reads and sets. */
val PriceAlertViewModel.selectedDate get() = currentDate
