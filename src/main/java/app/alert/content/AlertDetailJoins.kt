package app.alert.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.alert.ui.PriceAlertViewModel
import com.jaltaren.trading.R
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.ThemeLocals
import app.compose.joins.SpacerLayouts
import app.compose.joins.Spacer
import app.util.NumberFormatUtils
import layout.Layouts
import quote.StockQuoteState
import java.math.BigDecimal

// The names the alert detail form (AlertDetailContent, LabelContent) and the pager content call that no file held:
// written from their calls. The detail form's model `app.alert.ui.AlertDetailViewModel` is the alert form's
// PriceAlertViewModel (its references name the same `action...Select(IRadioButton)` members); what the detail form
// reads of it under other names is below.

/** A radio choice of the price to watch (bid, ask, last) and of the condition (at or above, at or below). */
typealias TriggerOption = RadioGroupBean<PriceType>
typealias ConditionOption = RadioGroupBean<ComparisonOperator>

/** The recurring section's picked option: the repeat interval's unit. */
typealias ExpiryOption = TimeUnit

/** The unit's name as the form shows it. */
fun TimeUnit.label(): String = app.coroutine.StringResourceUtil.getString(
    when (this) { TimeUnit.Min -> R.string.td_alert_min; TimeUnit.Hour -> R.string.td_alert_hour; TimeUnit.Day -> R.string.td_alert_day })

/** Whether the form amends an alert (it has the alert's id) rather than creates one. */
val PriceAlertViewModel.isUpdate: Boolean get() = symbol != null

val PriceAlertViewModel.stock: StockQuoteState get() = StockQuoteState(exceptionHandler, spec)
fun PriceAlertViewModel.quote(): StockQuoteState = stock

fun PriceAlertViewModel.selectedTrigger(): TriggerOption = alertTypeOptions.first { it.item == selectedAlertType.value }
val PriceAlertViewModel.triggerOptions: List<TriggerOption> get() = alertTypeOptions
val PriceAlertViewModel.condition: State<ConditionOption>
    get() = derivedStateOf { alertConditionOptions.first { it.item == selectedCondition.value } }
val PriceAlertViewModel.conditionOptions: List<ConditionOption> get() = alertConditionOptions
fun PriceAlertViewModel.actionConditionSelect(option: ConditionOption) { selectedCondition.value = option.item }

fun PriceAlertViewModel.alertPriceText(): String = priceInput.value
fun PriceAlertViewModel.incrementAlertPrice() = stepAlertPrice(1)

/** The alert price one tick (the spec's tick size, else 1) up or down ([sign]), never below zero. */
fun PriceAlertViewModel.stepAlertPrice(sign: Int) {
    val tick = spec?.tickSize ?: BigDecimal.ONE
    val price = NumberFormatUtils.parseDecimal(priceInput.value) ?: BigDecimal.ZERO
    setPriceInput(price.add(tick.multiply(BigDecimal(sign))).max(BigDecimal.ZERO).toPlainString())
}

/** The alert's validity: its expiry date. */
val PriceAlertViewModel.validity: State<String> get() = currentDate
val PriceAlertViewModel.recurring: MutableState<Boolean?> get() = isChecked
val PriceAlertViewModel.recurringCount: MutableIntState get() = durationPicker
val PriceAlertViewModel.expiry: MutableState<TimeUnit> get() = selectedTimeUnit
val PriceAlertViewModel.remarks: MutableState<String> get() = notes

/** The theme's colours' local, and their text colour. */
val ThemeLocals.LocalColors get() = SurfaceColorKey.local
val SurfaceColors.foreground: Color get() = onSurface

/** The quote's empty forms: no text, or the feed's "-"/"--". */
fun app.util.StringUtil.normalize(text: String?): String = text?.trim().orEmpty()
fun app.util.StringUtil.isPlaceholder(text: String): Boolean = text == "-" || text == "--"

/** The form column's start alignment. */
val alignment.Alignments.Defaults get() = app.compose.joins.Alignments.Defaults

fun Layouts.spacer(modifier: Modifier, composer: Composer) = SpacerLayouts.Spacer(modifier, composer)

/** A parameter row's label style: 14sp text, over which the delegate's [source] style goes. */
fun Layouts.paramTextStyle(source: TextStyle): TextStyle = TextStyle(fontSize = 14.sp).merge(source)

/** `Unit.INSTANCE` as the lowered side effects read it ([runtime.SideEffectMarker]). */
val Unit.INSTANCE: Unit get() = Unit
