@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.trade.ui2

import Oooo0oO.o0OoOo0_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.amend.AmendOrderViewModel
import app.amend.TradeParamFields
import app.block.SurfaceColors
import app.block.ThemeLocals
import app.compose.joins.PaddingKt
import app.compose.joins.ScrollModifiers
import app.compose.joins.SizeKt
import app.compose.joins.content
import app.trade.bean.AOSpecItem1
import app.trade.bean.AmendOrderSpecBean
import app.trade.bean.ContractSpecBean
import app.trade.ui3.BidAskPanel
import app.ui.dialog.o000OOo_2
import node.ComposeFactoryHolder
import ordertype.OrderTypes
import theme.ColorScheme
import trade.order.validation.OrderForm

// The amend form's lowered parts (`OrderFormContent`, `StockTableKt`): the names they call that no file held,
// written from their calls.

/** The amend model's quote: the order form the feed's fields of the order's series go into (`priceFormatter`). */
val AmendOrderViewModel.quote: OrderForm get() = priceFormatter
val AmendOrderViewModel.quoteInfo: OrderForm get() = priceFormatter

/** The quote's cells by the feed's fields: 7 high, 8 low, 9 last, the change, 16 the previous settlement, 13 the volume. */
fun OrderForm.highText(): String = stopPriceValue()
fun OrderForm.lowText(): String = stopLimitPriceValue()
fun OrderForm.lastText(): String = profitPriceValue()
val OrderForm.changeText: State<String> get() = resultText as State<String>
val OrderForm.prevSettleText: State<String> get() = quantity as State<String>
val OrderForm.volumeText: State<String> get() = trailingPercent as State<String>
/** The change's sign. */
val OrderForm.trend: o0OoOo0_2 get() = signState
fun o0OoOo0_2.intValue(): Int = OooO()

/** The order being amended, as the form reads it: its id ([AOSpecItem1.label]) and type ([AOSpecItem1.priceHint]). */
fun AmendOrderViewModel.currentOrder(): AmendOrderSpecBean = amendSpecBean
val AmendOrderSpecBean.detail: AOSpecItem1 get() = item1
val AOSpecItem1.label: String get() = orderId
val AOSpecItem1.priceHint: String get() = orderType

/** The prices typed into the form (`AmendOrderSetup`: limit in `askPriceState`, stop in `lastPriceState`). */
fun AmendOrderViewModel.limitPrice(): String = askPrice
fun AmendOrderViewModel.stopPrice(): String = lastPrice

/** Stop and stop-limit types (OCO ones too) wait for a trigger: the form shows their bid/offer panel, not the quote row. A guess. */
fun OrderTypes.isConditionType(orderType: String): Boolean = orderType.startsWith("S") || orderType.startsWith("OCO")
/** Trailing types (`T...`). A guess. */
fun OrderTypes.isTrailingType(orderType: String): Boolean = orderType.startsWith("T")

/** The quote row's high and low as a panel of two cells (`StockPanel`'s other branch). */
fun BidOfferPanel(high: String, low: String, composer: Composer, changed: Int) = composer.content {
    Row(Modifier.fillMaxWidth().padding(horizontal = SpacingMedium), horizontalArrangement = Arrangement.SpaceBetween) {
        app.trade.ui3.PriceLabel(stringResource(TradeParamFields.td_stock_high), high)
        app.trade.ui3.PriceLabel(stringResource(TradeParamFields.td_stock_low), low)
    }
}

/** The direction row's side padding. */
val ContentHorizontalPadding: Float get() = SpacingMedium.value

/** The order id row's trailing slot: the empty row content ([TradeParamBaseRowLambdas]). */
object TradeRowSlots {
    val trailingSlot: ComposableLambda get() = TradeParamBaseRowLambdas.tradeParamBaseRowLambda
}

/** The form's spacings. */
object FormDimens {
    val itemSpacing: Dp get() = SpacingSmall
    val sidePadding: Dp get() = SpacingMedium
}

/** The line over the Amend button ([o000OOo_2]'s divider; [default] as its). */
object FormDivider {
    fun show(modifier: Modifier, composer: Composer, changed: Int, default: Int) = o000OOo_2.OooO00o(0f, changed, 6, 0L, modifier, composer)
}

/** The Amend button's label ([NovaButtonLambdas.amendButtonLambda]). */
object CheckButtonContent {
    val Content: ComposableLambda get() = NovaButtonLambdas.amendButtonLambda
}

/** `StockTableKt`'s functions under the facade name the form calls them by (their parameters in the form's order). */
object OrderFormParts {
    fun StockPanel(viewModel: AmendOrderViewModel, composer: Composer, changed: Int) = app.trade.ui2.StockPanel(viewModel, composer, changed)

    /** The direction row ([ThemedSurface]). */
    fun OrderIdRow(changed: Int, modifier: Modifier?, composer: Composer, checked: Boolean) =
        ThemedSurface(changed, modifier ?: Modifier, composer, checked)

    /** The order id row ([app.trade.ui2.OrderIdRow]): its label defaults to "Order ID". */
    fun InfoText(changed: Int, modifier: Modifier, label: String?, text: String, composer: Composer) =
        app.trade.ui2.OrderIdRow(changed, modifier, label.orEmpty(), text, composer)
}

/** The price rows by the order's type ([orderFields]). */
object PriceSection {
    fun show(
        orderType: String, limitPrice: String, stopPrice: String, stopLimitPrice: String, contractSpec: ContractSpecBean,
        amountFormat: PlainAmountFormatAction, priceFormat: PlainPriceFormatAction, setter: SetStringValueAction,
        stopPriceAction: app.debug.StopPriceAction, priceUpdate: app.alert.content.PriceUpdateFunction,
        alertPriceChange: app.alert.content.AlertPriceChangeFunction, stopLimitPriceAction: StopLimitPriceAction,
        decrement: app.alert.content.DecrementFunction, stopLimitPriceChange: StopLimitPriceChangeAction,
        composer: Composer, changed: Int, changedSecondary: Int,
    ) = orderFields(orderType, limitPrice, stopPrice, stopLimitPrice, contractSpec, amountFormat, priceFormat, setter, stopPriceAction,
        priceUpdate, alertPriceChange, stopLimitPriceAction, decrement, stopLimitPriceChange, composer, changed, changedSecondary)
}

/** The form's quote panel, bid and ask each with its size ([BidAskPanel.render]). */
fun BidAskPanel.show(
    bidPrice: String, bidSize: String, askPrice: String, askSize: String, onBidClick: Function0<*>?, onAskClick: Function0<*>?,
    composer: Composer, changed: Int, default: Int,
) = render(bidPrice, askPrice, bidSize, askSize, onBidClick, onAskClick, composer, changed, default)

/** The divider ([o000OOo_2]) under the name the form draws it by. */
fun o000OOo_2.draw(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) =
    OooO00o(thickness, changed, default, color, modifier, composer)

/** The app's colours as the form's palette: the text on the buttons and the lines. */
val SurfaceColors.textColor: Color get() = onPrimary
val SurfaceColors.lineColor: Color get() = onSurface

/** The Amend button's colour: the primary for a buy, the sell colour for a sell. */
fun ColorScheme.defaultPrimary(composer: Composer): Color = theme.defaultPrimary(composer)
val ColorScheme.NoColorMask: Color get() = sellColor

/** The direction row's text style. */
val ThemeLocals.LocalTheme get() = typography
fun app.block.TextKt.ProvideTextStyle(style: androidx.compose.ui.text.TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
    app.block.ProvideTextStyle(style, content, composer, changed)

/** The node's locals setter under the name the quote row reads. */
val ComposeFactoryHolder.ComposeFactories.SetCompositionLocalMap: Function2<*, *, *> get() = setCompositionLocalMap

/** Lowered `padding(horizontal, vertical)` and `defaultMinSize(minWidth, minHeight)`: a set bit of [default] takes that default. */
fun PaddingKt.padding(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
    modifier.padding(if (default and 1 != 0) 0.dp else horizontal.dp, if (default and 2 != 0) 0.dp else vertical.dp)
fun SizeKt.defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float, default: Int): Modifier =
    modifier.defaultMinSize(if (default and 1 != 0) Dp.Unspecified else minWidth.dp, if (default and 2 != 0) Dp.Unspecified else minHeight.dp)

/** `verticalScroll` under the name the form calls it by. */
fun ScrollModifiers.scroll(modifier: Modifier, state: ScrollState): Modifier = verticalScroll(modifier, state)

/** The order's type as the quote row asks for it. */
fun AmendOrderViewModel.orderType(): String = orderType

/** The start of the form's `ConstraintLayout` body ([references.ScopeAccessor.accessScope]): its two references. */
fun references.ScopeAccessor.createRefs(scope: androidx.constraintlayout.compose.ConstraintLayoutScope, composer: Composer, key: Int) =
    accessScope(scope, composer, key)

/** The order's side as the confirmation asks for it. */
fun AmendOrderViewModel.isBuy(): Boolean = isBuy

/** The sides' colours ([theme.OooO00o_2]) under the names the confirmation reads them by. */
fun theme.OooO00o_2.buyColor(composer: Composer): Long = OooO0o0(composer)
val theme.OooO00o_2.SellColor: Long get() = OooOo0

/** Lowered `Text(annotatedString, ..., inlineContent, onTextLayout, style)` ([app.block.TextKt.AnnotatedText]). */
fun app.block.TextKt.Text(
    text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
    style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = AnnotatedText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, default)

/** The confirmation's Yes and No labels ([NovaButtonLambdas]) as button content. */
val NovaButtonLambdas.YesButtonLambda: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    get() = { yesButtonLambda.invoke(this, androidx.compose.runtime.currentComposer, 0) }
val NovaButtonLambdas.NoButtonLambda: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    get() = { noButtonLambda.invoke(this, androidx.compose.runtime.currentComposer, 0) }

/** The No button's colours: the app's secondary container. A guess. */
val SurfaceColors.containerColor: Color get() = secondaryContainer
val SurfaceColors.contentColor: Color get() = onSecondaryContainer
