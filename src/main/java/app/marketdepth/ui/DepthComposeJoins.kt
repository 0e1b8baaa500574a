package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import layout.RowScopeInstance
import app.compose.joins.content
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.block.TextKt
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction

/** The composer's composite key hash, as the page's lowered layouts read it (`currentCompositeKeyHash`). */
val Composer.currentCompositeKeyHash: Int get() = compoundKeyHash

/** Lowered `RowScope.weight` with the modifier first, on the row scope object. */
fun RowScopeInstance.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** The ladder's list as a lowered caller renders it: a lazy column over its [OrderGroup] content (the levels' rows). */
object OrderGroupContent {
    @Suppress("UNUSED_PARAMETER")
    fun render(group: OrderGroup, composer: Composer, changed: Int) =
        composer.content { androidx.compose.foundation.lazy.LazyColumn(content = group) }
}

/** The ticket's emphasized value text (a guess: medium weight). */
val FontWeight.Companion.Emphasized: FontWeight get() = FontWeight.Medium

/** The ticket's expiry date row as a lowered block calls it: [MarketDepthComponents.DateHeader], empty and inert while unset. */
fun DateHeader(date: String?, onSelectExpiryDate: SelectExpiryDateFunction?, composer: Composer, changed: Int) =
    MarketDepthComponents.DateHeader(date ?: "", onSelectExpiryDate ?: {}, composer, changed)

/** The ticket's button icons' size in dp (a guess). */
const val buttonSize = 16f

/** The quantity row's minus and plus clicks (`TradeLabelRow`): the model's lot rounding down and up. */
typealias LeadingButtonClick = ReceiverUnitAction
typealias TrailingButtonClick = ReceiverUnitAltAction

/** The quantity row's minus and plus icons (the first commit's [QuantityButtons]) under the names `TradeLabelRow` reads. */
object ComposableSingletons {
    val leadingButtonContent get() = QuantityButtons.minusButtonContent
    val trailingButtonContent get() = QuantityButtons.plusButtonContent
}

/** The trade parameter row's picker arrow (the first commit's [QuantityButtons.arrowDownContent]). */
object MarketDepthLambdas {
    val tradeParamButtonContent get() = QuantityButtons.arrowDownContent
}

/** Lowered `Text(annotatedString, ..., inlineContent, onTextLayout, style)` with the text's alpha after them (`OptionalTextBlock`):
 *  [TextKt.Text] with the alpha; no inline content is passed (bit 15 of [default]). */
@Suppress("UNUSED_PARAMETER")
fun TextKt.Text(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
    style: TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, alpha, composer, changed, changed1,
    (default and 0x7fff) or ((default shr 1) and 0x38000))

/** A ticket row's typed value (`TradeParamFull`, `TradeParamRowContent2`): the view model's typing ([SelectItemAction]). */
typealias TradeParamInputState = SelectItemAction
