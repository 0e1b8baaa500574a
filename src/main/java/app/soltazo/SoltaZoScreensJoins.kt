package app.soltazo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.amend.TradeSessionModel
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeSessionBean
import app.ui.dialog.AppText
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import com.jaltaren.trading.R
import java.math.BigDecimal
import trade.delegate.TradeDelegateBase
import trade.delegate.TradeDelegateShares

// The shares panel's second form (`SoltaZoScreens`: OrderSheet, OrderDetails, OrderSettings) and its lowered restarts
// (`ParamRowContent`, `ChartParamContent`, `ChartBodyLambda`, `SoltaZoRowLambda`) under the names they call; the parts
// are the first form's (`OrderPanelKt`, `OrderPriceFormKt`) and the delegate's (`TradePanelJoins`).

/** The order type chosen, its code; the side switched (sell or buy). */
val TradeDelegateBase.title: OrderTypeBean get() = selectedOrderType
val OrderTypeBean.code: String get() = orderType
fun TradeDelegateBase.switchDirection(sell: Boolean) { updateBuy(!sell); updateSell(sell) }
val TradeDelegateBase.orderQty: String get() = qtyText
val TradeDelegateBase.quantityUnit: BigDecimal get() = unit

/** The share's trading sessions ("allow to fill": regular hours or also outside them) and the one chosen. */
val TradeDelegateBase.ldpSelector: TradeSessionModel get() = (this as TradeDelegateShares).orderList
fun TradeDelegateBase.selectLdpType(index: Int) = (this as TradeDelegateShares).onSelectAllowFill(index)
val TradeSessionModel.selected: TradeSessionBean? get() = selectedItem
val TradeSessionModel.options: List<TradeSessionBean> get() = orders
val TradeSessionModel.dropdownExpanded get() = extendedHoursAvailable
val TradeSessionBean.label: String get() = desc

val TradeDelegateBase.expiryText: String get() = selectedExpiry
fun TradeDelegateBase.selectExpiryType(index: Int) = selectExpiry(index)
/** A GTD order's day row shows (a share's). */
val TradeDelegateBase.showExpiryDate: Boolean get() = isGtdExpiry()
val TradeDelegateBase.showOpenClose: Boolean get() = isClosePosition
val TradeDelegateBase.isOpen: Boolean get() = isOpenPosition
fun TradeDelegateBase.selectOpenClose(index: Int) = updateOpenPosition(index == 0)
/** The side the slide button trades (buy). */
fun TradeDelegateBase.canSubmit(): Boolean = hasQuote

@Composable
fun FormSpacer() = ItemSpacer()

@Composable
fun DirectionToggle(
    onSelect: (Boolean) -> Unit, itemWidth: Dp, spacing: Dp, leading: @Composable () -> Unit, trailing: @Composable () -> Unit,
) = BuySellToggle(onSelect, itemWidth, spacing, leading, trailing)

@Composable
fun BuyTab(delegate: TradeDelegateBase) = BuyPriceLabel(delegate.priceInfo.buyPrice)

@Composable
fun SellTab(delegate: TradeDelegateBase) = SellPriceLabel(delegate.priceInfo.sellPrice)

@Composable
fun VolumeInput(
    modifier: Modifier, title: String, text: String, onIncrease: () -> Unit, onDecrease: () -> Unit,
    onValueChange: (String) -> Unit, unit: BigDecimal, errorText: String,
) = QuantityInput(modifier, title, text, onIncrease, onDecrease, onValueChange, unit, errorText)

@Composable
fun LimitPriceInput(delegate: TradeDelegateBase) = LimitPriceField(delegate)

@Composable
fun TriggerPriceInput(delegate: TradeDelegateBase) = StopPriceField(delegate)

/** The GTD day with its picker. */
@Composable
fun ExpiryDateRow(delegate: TradeDelegateBase, datePicker: ChartDatePickerAction) =
    DateRow((delegate as? TradeDelegateShares)?.currentExpiryText().orEmpty(), datePicker)

/** A read-only row: the label (over its [supportingText], if any), then its value and icon. */
@Composable
fun StockHighLow(
    value: @Composable () -> Unit, icon: @Composable () -> Unit, modifier: Modifier, label: String, enabled: Boolean, supportingText: String = "",
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.layout.Column {
            AppText(label, alpha = if (enabled) 1f else .7f)
            if (supportingText.isNotEmpty()) AppText(supportingText, fontSize = 11, alpha = .7f)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
        value()
        icon()
    }
}

/** The currency a share's order settles in (its spec's). */
@Composable
fun SettlementCurrencyValue(delegate: TradeDelegateBase) = AppText(if (delegate.hasSpec()) delegate.quote.currency else "")

@Composable
fun SettlementCurrencyIcon() = Icon(painterResource(R.drawable.td_arrow_right), null, Modifier.padding(start = 4.dp).size(12.dp))

/** Shares are paid in cash. */
@Composable
fun PaymentTypeValue() = AppText(stringResource(R.string.td_cash))

@Composable
fun PaymentTypeIcon() = SettlementCurrencyIcon()

/** The form in its sheet, [count] order types. */
@Composable
fun SoltaZoSheet(onFinish: () -> Unit, count: Int, content: @Composable () -> Unit) = OrderSheetContainer(onFinish, count, content)

/** The sheet's form: the lowered body `SoltaZoRowLambda` (side by side when [landscape]). */
@Composable
fun OrderSheetContent(
    width: Dp, landscape: Boolean, delegate: TradeDelegateBase, oneClick: Boolean, datePicker: ChartDatePickerAction,
    trade: TradeActionHandler, enabled: Boolean,
) = SoltaZoRowLambda(width.value, landscape, delegate as TradeDelegateShares, oneClick, datePicker, trade, enabled).invoke(currentComposer, 0)

/** The slide button's area takes the taps (they do not reach the chart). */
@Suppress("UNUSED_PARAMETER")
fun SwipeAreaPointerBlock(kind: Int, continuation: Any?): suspend PointerInputScope.() -> Unit = { detectTapGestures { } }

// Lowered calls (with the caller's composer).
/** `OrderDetails(delegate, width, oneClick, canShowOneClick)`, also as `SharesOrderSheet`. */
@Suppress("UNUSED_PARAMETER")
fun OrderDetails(delegate: TradeDelegateBase, width: Float, oneClick: Boolean, canShowOneClick: Boolean, composer: Composer, changed: Int) =
    composer.content { OrderDetails(delegate, width.dp, oneClick, canShowOneClick) }
fun SharesOrderSheet(delegate: TradeDelegateBase, width: Float, oneClick: Boolean, canShowOneClick: Boolean, composer: Composer, changed: Int) =
    OrderDetails(delegate, width, oneClick, canShowOneClick, composer, changed)

/** `OrderSettings(delegate, width, datePicker)`, also as `OrderDetails(delegate, width, datePicker)`. */
@Suppress("UNUSED_PARAMETER")
fun OrderSettings(delegate: TradeDelegateBase, width: Float, datePicker: ChartDatePickerAction, composer: Composer, changed: Int) =
    composer.content { OrderSettings(delegate, width.dp, datePicker) }
fun OrderDetails(delegate: TradeDelegateBase, width: Float, datePicker: ChartDatePickerAction, composer: Composer, changed: Int) =
    OrderSettings(delegate, width, datePicker, composer, changed)

/** `OrderSheet(visible, delegate, onFinish, datePicker, trade, enabled, width, oneClick)`. */
@Suppress("UNUSED_PARAMETER")
fun SoltaZoSheet(
    visible: Boolean, delegate: TradeDelegateBase, onFinish: () -> Unit, datePicker: ChartDatePickerAction, trade: TradeActionHandler,
    enabled: Boolean, width: Float, oneClick: Boolean, composer: Composer, changed: Int,
) = composer.content { OrderSheet(visible, delegate, onFinish, datePicker, trade, enabled, width.dp, oneClick) }

/** `FormSpacer()`. */
@Suppress("UNUSED_PARAMETER")
fun ExtraSectionHeader(changed: Int, composer: Composer) = composer.content { FormSpacer() }

/** material3's `HorizontalDivider(modifier, thickness, color)` ([app.ui.dialog.o000OOo_2]). */
fun HorizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
    app.ui.dialog.o000OOo_2.OooO00o(thickness, changed, default, color, modifier, composer)
fun ScrollbarThumb(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) =
    app.ui.dialog.o000OOo_2.OooO00o(thickness, changed, default, color, modifier, composer)

/** `SwipeButton(buy, onClick, modifier, enabled, buttonHeight, segmentDivider, maxWidth)`; a set bit of [default] leaves a size at its default (16 the divider). */
@Suppress("UNUSED_PARAMETER")
fun SwipeButton(
    buy: Boolean, onClick: TradeActionHandler, modifier: Modifier, enabled: Boolean, buttonHeight: Int, segmentDivider: Float, maxWidth: Int,
    composer: Composer, changed: Int, default: Int,
) = composer.content {
    if (default and 32 != 0) app.trade.ui3.SwipeButton(buy, onClick, modifier, enabled, buttonHeight.dp, maxWidth = maxWidth.dp)
    else app.trade.ui3.SwipeButton(buy, onClick, modifier, enabled, buttonHeight.dp, segmentDivider.dp, maxWidth.dp)
}

/** `ExpiryDateRow`'s row: the GTD day (the delegate's state) and its picker. */
@Suppress("UNUSED_PARAMETER")
fun DateRow(date: androidx.compose.runtime.State<String>, datePicker: ChartDatePickerAction, composer: Composer, changed: Int) =
    composer.content { DateRow(date.value, datePicker) }

/** The composite key hash of a lowered layout node. */
val Composer.compositeKeyHash: Int get() = compoundKeyHash
fun Composer.compositeKeyHash(): Int = compoundKeyHash

/** `StockHighLow(value, icon, modifier, label, enabled, supportingText)`; bit 5 of [default]: no supporting text. */
@Suppress("UNUSED_PARAMETER")
fun TradeParamBox(
    leading: androidx.compose.runtime.internal.ComposableLambda, trailing: androidx.compose.runtime.internal.ComposableLambda, modifier: Modifier,
    label: String, enabled: Boolean, supportingText: String, composer: Composer, changed: Int, default: Int,
) = composer.content {
    StockHighLow({ leading.invoke(currentComposer, 0) }, { trailing.invoke(currentComposer, 0) }, modifier, label, enabled,
        if (default and 32 != 0) "" else supportingText)
}

// The float button's lowered layouts (`SoltaZoButtonBody`, `SoltaZoBoxLayout`, `SoltaZoColumnLayout`): the composer's
// state read as getters, the column's measure policy with its alignment first, the button's texts.
fun Composer.skipping(): Boolean = skipping
fun Composer.getSkipping(): Boolean = skipping
fun Composer.getCompoundKeyHash(): Int = compoundKeyHash
fun Composer.getCurrentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
fun Composer.getApplier(): Any? = applier
fun Composer.applier(): Any? = applier
fun Composer.getInserting(): Boolean = inserting
fun Composer.inserting(): Boolean = inserting

val Alignment.Companion.center: Alignment.Horizontal get() = Alignment.CenterHorizontally
val Alignment.Companion.start: Alignment.Horizontal get() = Alignment.Start
fun app.compose.joins.ColumnKt.measurePolicy(
    alignment: Alignment.Horizontal, arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, composer: Composer, changed: Int,
) = columnMeasurePolicy(arrangement, alignment, composer, changed)
fun layouts.ColumnLayouts.measurePolicy(
    alignment: Alignment.Horizontal, arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, composer: Composer, changed: Int,
) = columnMeasurePolicy(arrangement, alignment, composer, changed)

/** The float button's label colour: the surrounding text colour. */
val app.colors.ColorValue.standard: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color.Unspecified

/** The settlement row's value (`TradeParamRowContent`): the currency the share settles in (a guess from the row it fills). */
val app.trade.bean.ContractSpecBean.value: String get() = currency
