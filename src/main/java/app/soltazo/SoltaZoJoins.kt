@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.soltazo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import com.jaltaren.am.chart.TradeActionHandler
import trade.delegate.TradeDelegateBase as TradeDelegate

/** Lowered calls of the panel's composables (restart and content lambdas), run with the caller's composer. */

@Suppress("UNCHECKED_CAST")
internal fun Composer.content(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)

/** Lowered `OrderChartContent(vm, showOrderSection, showFastReplacedQuote, trade, width, isLoading)`; a width of 0 is its default. */
@Suppress("UNUSED_PARAMETER")
fun OrderChartContent(
    vm: TradeDelegate, showOrderSection: Boolean, showFastReplacedQuote: Boolean, trade: TradeActionHandler, width: Float,
    isLoading: Boolean, composer: Composer, changed: Int,
) = composer.content {
    // A width of 0 or less leaves the width out, so the content's own default width applies; any
    // positive width is taken as dp.
    if (width > 0f) OrderChartContent(vm, showOrderSection, showFastReplacedQuote, trade, width.dp, isLoading)
    else OrderChartContent(vm, showOrderSection, showFastReplacedQuote, trade, isLoading = isLoading)
}

/** Lowered `OrderSheet(show, delegate, onFinish, trade, showOrderSection, showFastReplacedQuote)`. */
@Suppress("UNUSED_PARAMETER")
fun OrderSheet(
    show: Boolean, delegate: TradeDelegate, onFinish: () -> Unit, trade: TradeActionHandler, showOrderSection: Boolean,
    showFastReplacedQuote: Boolean, composer: Composer, changed: Int,
) = composer.content { OrderSheet(show, delegate, onFinish, trade, showOrderSection, showFastReplacedQuote) }

/** Lowered `BidPriceLabel(bid)`. */
@Suppress("UNUSED_PARAMETER")
fun BidPriceLabel(bid: androidx.compose.runtime.State<*>, composer: Composer, changed: Int) = composer.content { BidPriceLabel(bid.value.toString()) }

/** A font size in sp as the packed value the lowered `Text` takes. */
internal val Int.sp: Long get() = layout.LayoutUtils.sp(this)

/** The close icon's tint: the surface's content colour (the lowered `Icon` takes null as its default tint). */
val app.colors.ColorValue.defaultTint: Any? get() = null

/** The inline constraint set's `knownDirty` (its constraints are built again on the next measure). */
var androidx.constraintlayout.compose.ConstraintSetForInlineDsl.needsUpdate: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

/** Lowered `ChartContent(viewModel, onClose, chartDatePicker, tradeAction)` (the draggable trading panel). */
@Suppress("UNUSED_PARAMETER")
fun ChartContent(
    viewModel: SoltaZoViewModel, onClose: () -> Unit, chartDatePicker: com.jaltaren.am.chart.ChartDatePickerAction,
    tradeAction: TradeActionHandler, composer: Composer, changed: Int,
) = composer.content { ChartContent(viewModel, onClose, chartDatePicker, tradeAction) }

/** The float button's saved position (`FloatBtnStateBean`) as the chart button reads and saves it. */
typealias FloatBtnState = FloatBtnStateBean
/**
 * The bean takes the collapsed flag first, then the two percentages, so the arguments are
 * reordered here.
 */
fun FloatBtnState(percentX: Float, percentY: Float, collapsed: Boolean) = FloatBtnStateBean(collapsed, percentX, percentY)
/**
 * The bean stores the collapsed flag as `minimize`.
 */
val FloatBtnStateBean.collapsed: Boolean get() = minimize
/**
 * Stored as JSON under "chart_button_position"; `apply()` writes to disk in the background, so a
 * read straight after sees the new value in memory.
 */
fun FloatBtnStateBean.save() = app.countryinfo.AppSettings.preferences.edit()
    .putString("chart_button_position", app.net.JsonSerializer.json.encodeToString(FloatBtnStateBean.serializer(), this)).apply()

/** The float button's body: its two halves ([startContent] buy, [endContent] sell) side by side in a pill of [maxHeight]. */
@Composable
internal fun ChartButtonContent(
    modifier: androidx.compose.ui.Modifier, colors: style.ChartButtonColors, arrowSize: androidx.compose.ui.unit.Dp,
    maxHeight: androidx.compose.ui.unit.Dp, startContent: @Composable () -> Unit, endContent: @Composable () -> Unit,
) {
    // A radius of half the height makes both ends fully round, e.g. 40dp high gives 20dp corners.
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(maxHeight / 2)
    androidx.compose.foundation.layout.Row(
        modifier.height(maxHeight).background(colors.container, shape),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // Each half is exactly [arrowSize] wide, so the pill is 2 × arrowSize + 1dp wide.
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.width(arrowSize)) { startContent() }
        // The 1dp divider is half the pill's height and is centred by the row's vertical
        // alignment.
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.width(1.dp).height(maxHeight / 2).background(colors.divider))
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.width(arrowSize)) { endContent() }
    }
}

/** The panel's drag offsets read as the lowered effects call them. */
fun androidx.compose.runtime.MutableFloatState.floatValue(): Float = floatValue

/** `Offset(x, y)` packed, and a packed offset rounded to the packed `IntOffset`. */
object OffsetPacking {
    /**
     * Compose packs the two floats into one Long, 32 bits each.
     */
    fun pack(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}
object IntOffsetRounding {
    /**
     * Each coordinate is rounded to the nearest whole number, with halves going to the even one:
     * (2.5, -1.5) becomes (2, -2).
     */
    fun round(offset: Long): Long = androidx.compose.ui.geometry.Offset(offset).let {
        androidx.compose.ui.unit.IntOffset(kotlin.math.round(it.x).toInt(), kotlin.math.round(it.y).toInt()).packedValue
    }
}

/** The content colour the panel's icons take ([androidx.compose.material3.LocalContentColor]). */
object ContentColor { val local = androidx.compose.material3.LocalContentColor }

/** Lowered `Modifier.size(size)` for the panel's row icons, sized by its `rowPadding`. */
fun androidx.compose.foundation.layout.OooO0o_2.OooOO0(modifier: androidx.compose.ui.Modifier, size: androidx.compose.ui.unit.Dp) =
    modifier.then(androidx.compose.ui.Modifier.size(size))

/** A font size in sp, packed, as the label's span reads it. */
fun layouts.SpacerLayouts.sp(value: Int): Long = textSize(value)

/** Lowered `Modifier.size(size)` as `Sizes.size(modifier, size)`. */
object Sizes {
    // The size is appended after whatever [modifier] already holds, so earlier elements such as
    // padding still apply before it.
    fun size(modifier: androidx.compose.ui.Modifier, size: androidx.compose.ui.unit.Dp) = modifier.then(androidx.compose.ui.Modifier.size(size))
}

/** Lowered `IconButton(onClick, modifier, enabled, ..., content)` (the date row's calendar button). */
@Suppress("UNUSED_PARAMETER")
fun labeledButton(
    onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, size: Float,
    shape: Any?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, default: Int,
) = composer.content {
    // `default and 4` is tested before `!=`; when that bit is set the button is enabled whatever
    // [enabled] says.
    androidx.compose.material3.IconButton(onClick, modifier, enabled = default and 4 != 0 || enabled) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
}

/** Lowered `SpanStyle(color, fontSize, ...)` (the label's smaller value): only its font size is taken. */
@Suppress("UNUSED_PARAMETER")
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: String?,
    letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, default: Int,
) = androidx.compose.ui.text.SpanStyle(fontSize = androidx.compose.ui.unit.TextUnit(fontSize))

/** Lowered `Text(annotatedString, ..., inlineContent, onTextLayout, style)` drawn at an alpha (the label's weight). */
object DialogText {
    // This call has no inlineContent, so bit 15 of [default] is dropped and bits 16 and 17
    // (onTextLayout, style) move down one place, e.g. 0x10000 becomes 0x8000. Masking with 0x38000
    // keeps bit 18 as well, which then lands on bit 17.
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: androidx.compose.ui.text.AnnotatedString, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
        style: androidx.compose.ui.text.TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, alpha, composer, changed, changed1,
        (default and 0x7fff) or ((default shr 1) and 0x38000))
}

/** The packed offset a drag's position state holds. */
fun packedOffset(state: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntOffset>): Long = state.value.packedValue

/** A drag's float state set, and the bounds it keeps to (`geometry.TextAnnotation`). */
fun androidx.compose.runtime.MutableFloatState.setFloatValue(value: Float) { floatValue = value }
/**
 * Both bounds are inclusive.
 */
val ClosedFloatingPointRange<Float>.lowerBound: Float get() = start
val ClosedFloatingPointRange<Float>.upperBound: Float get() = endInclusive

/** The lowered measure scope's layout direction. */
fun app.compose.joins.LoweredMeasureScope.getLayoutDirection() = layoutDirection

/** The float button's saved position under the name its lowered restart lambda (`SoltaZoContent`) takes. */
typealias PagerDefaults = FloatBtnState

/** Lowered `ChartButton(layoutSize, colors, enabled, bodyWidth, height, maxHeight, arrowSize, initBtnState, haptics, startContent, endContent)`. */
@Suppress("UNUSED_PARAMETER")
fun FloatBtn(
    layoutSize: Long, colors: style.ChartButtonColors, enabled: Boolean, bodyWidth: Float, height: Float, maxHeight: Float, radius: Float,
    shape: FloatBtnState, haptics: androidx.compose.ui.hapticfeedback.HapticFeedback, labelStyle: androidx.compose.runtime.internal.ComposableLambda,
    menuContent: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, default: Int, changed: Int,
) = composer.content {
    // Sizes arrive as plain floats in dp; the two slots call their lambdas with the current
    // composer and no changed bits.
    ChartButton(layoutSize, colors, enabled, bodyWidth.dp, height.dp, maxHeight.dp, radius.dp, shape, haptics,
        { labelStyle.invoke(androidx.compose.runtime.currentComposer, 0) }, { menuContent.invoke(androidx.compose.runtime.currentComposer, 0) })
}

/** Lowered `TradeParamStateRow(...)` with the contract's spec: a price off its tick shows the spec's error (`SoltaZoSwitchLambda`'s price check). */
@Suppress("UNUSED_PARAMETER")
fun TradeParamStateRow(
    value: String, label: String, onIncrease: () -> Unit, onDecrease: () -> Unit, onValueChange: (String) -> Any?,
    modifier: androidx.compose.ui.Modifier, spec: app.trade.bean.ContractSpecBean, singleLine: Boolean, flags: Int, composer: Composer, changed: Int,
) = composer.content {
    // The check writes its message into a new state that starts as ""; whatever it leaves there is
    // the row's error, and a null counts as "".
    TradeParamStateRow(value, label, onIncrease, onDecrease, { onValueChange(it) }, modifier,
        validation.PriceValidator { text -> androidx.compose.runtime.mutableStateOf<String?>("").also { SoltaZoSwitchLambda(0, spec, it)(text) }.value.orEmpty() },
        singleLine)
}

/** The lattice's cell tap (`LatticeBackdrop`'s `onAction`: 0 the start cell, 1 the end cell), as its restart `SoltaZoButtonWrapper` holds it. */
typealias LatticeAction = (Int) -> Unit

/**
 * Lowered `LatticeBackdrop(modifier, onAction, cellSize, height, cornerRadius, extraWidth, startContent, endContent)`
 * (`PriceQuote.kt`; sizes in dp), restarted by `SoltaZoButtonWrapper`. A set bit of [default] takes the parameter's default.
 */
fun PriceSummary(
    modifier: androidx.compose.ui.Modifier?, onAction: LatticeAction, cellSize: Float, height: Float, cornerRadius: Float, extraWidth: Float,
    startContent: androidx.compose.runtime.internal.ComposableLambda, endContent: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer, changed: Int, default: Int,
) {
    // This key must stay paired with the `endRestartGroup` below, and only this call site may use
    // it.
    val c = composer.startRestartGroup(-1431880126)
    c.content {
        // Set bits of [default] select the defaults: 1 for the modifier (also when it is null), 8
        // for a height of 42dp, 16 for a corner of 12dp and 32 for an extra width of 2dp. onAction
        // and cellSize are always taken as passed. For example, `default = 8 or 32` gives 42dp and
        // 2dp and keeps the corner passed in.
        LatticeBackdrop(
            if (default and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier, onAction, cellSize.dp,
            if (default and 8 != 0) 42.dp else height.dp, if (default and 16 != 0) 12.dp else cornerRadius.dp,
            if (default and 32 != 0) 2.dp else extraWidth.dp,
            { startContent.invoke(androidx.compose.runtime.currentComposer, 0) }, { endContent.invoke(androidx.compose.runtime.currentComposer, 0) },
        )
    }
    // This is null when nothing in the group read state. Otherwise the wrapper runs the call again
    // with the same arguments and the same changed and default bits. A null modifier is stored as
    // the plain `Modifier`.
    c.endRestartGroup()?.updateScope(
        SoltaZoButtonWrapper(
            modifier ?: androidx.compose.ui.Modifier, if (onAction is kotlin.jvm.internal.Lambda<*>) onAction else LatticeTap(onAction),
            cellSize, height, cornerRadius, extraWidth, startContent, endContent, changed, default,
        )
    )
}

/** [onAction] as the `Lambda` the restart keeps it as (Kotlin 2 compiles a plain lambda without that class). */
private class LatticeTap(private val onAction: LatticeAction) : kotlin.jvm.internal.Lambda<Unit>(1), LatticeAction {
    /**
     * Forwards the tapped cell (0 start, 1 end) unchanged.
     */
    override fun invoke(cell: Int) = onAction(cell)
}

/** Lowered `LatticePanelDivider()` (`PriceQuote.kt`), restarted by `SoltaZoRetainedBody`. */
fun PlaceAction(changed: Int, composer: Composer) {
    // This key must stay paired with the `endRestartGroup` below.
    val c = composer.startRestartGroup(1764931598)
    // The group is skipped only when no argument bits are set and the composer allows skipping;
    // otherwise the divider is drawn.
    if (changed == 0 && c.skipping) c.skipToGroupEnd() else c.content { LatticePanelDivider() }
    // The restart runs with the same changed bits, so it skips under the same rule.
    c.endRestartGroup()?.updateScope(SoltaZoRetainedBody(changed))
}

/** The price check's outcome as `SoltaZoSwitchLambda` reads it. */
val trade.order.validation.ValidationResult.result: Boolean get() = valid
