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

// Price alerts: names the alert code uses for members that stand under other names.

/** The spec's market data ([ContractSpecBean.quoteInfo]) under the name the alert code reads. */
val ContractSpecBean.topicBean: QuoteInfo? get() = quoteInfo

/** The alert form's top bar: the series under the trade code, and whether its prices come delayed. */
val ContractSpecBean.displayName: String get() = seriesCode
val ContractSpecBean.isDelayed: Boolean get() = quoteInfo?.hasPriceAccess() == false

fun QuoteInfo.topic(): String = label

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

/** Lowered `Spacer(modifier)`. */
@Suppress("UNUSED_PARAMETER")
fun SpacerLayouts.Spacer(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
    composer.content { androidx.compose.foundation.layout.Spacer(modifier) }

/** The alert prompts' emphasised words. */
val app.text.FontWeights.emphasis: androidx.compose.ui.text.font.FontWeight get() = androidx.compose.ui.text.font.FontWeight.Bold

/** The focus and keyboard locals the alert rows read. */
val platform.ScopeMarker.LocalFocusManager get() = androidx.compose.ui.platform.LocalFocusManager
val platform.ScopeMarker.LocalSoftwareKeyboardController get() = androidx.compose.ui.platform.LocalSoftwareKeyboardController

/** Lowered `Text(annotatedString, ..., inlineContent, onTextLayout, style)` ([app.block.Text] takes annotated text). */
@Suppress("UNUSED_PARAMETER")
fun AnnotatedText(
    text: androidx.compose.ui.text.AnnotatedString, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
    textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?, style: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
    (default and 0x7fff) or ((default shr 1) and 0x18000))

/** The alert's instrument and its condition, as the cancel prompt's rows name them. */
val alert.bean.PriceAlertHistoryBean.symbol: String get() = seriesCode
val alert.bean.PriceAlertHistoryBean.orderType: String get() = describeAlert()

/** Lowered `SpanStyle(color, fontSize, fontWeight, ...)`, colours and units unboxed; a set bit of [default] takes that parameter's default. */
@Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
    shadow: Any?, default: Int,
): androidx.compose.ui.text.SpanStyle {
    fun d(i: Int) = default and (1 shl i) != 0
    return androidx.compose.ui.text.SpanStyle(
        color = if (d(0)) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
        fontSize = if (d(1)) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(fontSize),
        fontWeight = if (d(2)) null else fontWeight,
        fontFamily = if (d(5)) null else fontFamily,
        textDecoration = if (d(12)) null else textDecoration,
    )
}

/** The typed alert price cut down to the spec's tick (no spec yet: as typed). */
fun trade.order.validation.DecimalScaler.scaleTruncated(price: java.math.BigDecimal, spec: ContractSpecBean?): java.math.BigDecimal =
    if (spec == null || spec.tickSize.signum() <= 0) price
    else price.divide(spec.tickSize, 0, java.math.RoundingMode.DOWN).multiply(spec.tickSize)

/** A source-form composable class (`@Composable operator fun invoke()`) as the composable lambda its lowered caller hands on. */
fun composableBlock(block: @androidx.compose.runtime.Composable () -> Unit): Any = block

/** The surface colour the detail rows take from the theme: unspecified, so the surface is the theme's own. */
@Suppress("UnusedReceiverParameter")
val app.block.ThemeScheme.surfaceColor: Long get() = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

/** The alert's title in its detail popup: its product. */
val alert.bean.PriceAlertHistoryBean.title: String get() = productDesc
