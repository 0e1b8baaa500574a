package app.marketdepth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.joins.content
import app.market.PriceDisplay
import app.order.bean.OrderWorkingBean
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.FinishMarketDepthAction
import androidx.compose.runtime.internal.ComposableLambda
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import java.math.BigDecimal
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R

/** The market depth page's parts as its lowered code calls them (composer last). */
object MarketDepthComponents {

    /** The quantity row's minus and plus buttons' size in dp (the page's `DefaultSpacing`, 42). */
    val DefaultSpacing: Float get() = app.order.ui.DefaultSpacing.value

    /** The trade parameter row's picker button's size in dp (a guess). */
    const val WidthTradeParam = 24f

    /** A level of the ladder: its number from the middle, its price and volume (the first commit's [PriceVolumeRow]); a tap runs [onClick]. */
    fun PriceCell(index: Int, selected: Boolean, price: Any, volume: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.content { PriceVolumeRow(index, selected, (price as? BigDecimal)?.toPlainString() ?: price.toString(), volume, onClick) }

    /** The ladder: its levels around [selectedIndex] (the middle) first shown a few rows below the top. */
    fun ScrollableList(selectedIndex: Int, levels: List<*>, handler: OnPriceLevelClickHandler, composer: Composer, changed: Int) =
        composer.content {
            @Suppress("UNCHECKED_CAST")
            val items = (levels as List<PriceDisplay>).toList() // the levels change in place: a copy each time
            LazyColumn(
                Modifier.fillMaxWidth().height(250.dp),
                rememberLazyListState(if (selectedIndex > 5) selectedIndex - 5 else 0),
            ) {
                items(items.size) { index -> ItemRowContent(items, selectedIndex, handler).invoke(this, index, currentComposer, 0) }
            }
        }

    /**
     * A typed value with minus and plus buttons as its lowered restart lambda (`TradeParamFull`) calls it: the first commit's
     * [PriceCell] (label, value, plus, minus, typing, step, trailing content, enabled, editable, decimals, subtitle, placeholder,
     * maximum length); the text style and the typed-value check are not PriceCell's parameters and are left at its defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun TradeParamSelector(
        modifier: Modifier, title: String, subtitle: String, trailingClick: TrailingButtonClick, leadingClick: LeadingButtonClick,
        inputState: TradeParamInputState, price: BigDecimal, onChange: (String) -> Boolean, content: (Composer, Int) -> Unit,
        enabled: Boolean, visible: Boolean, minLines: Int, textStyle: androidx.compose.ui.text.TextStyle, label: String, hint: String,
        unit: Int, composer: Composer, changed: Int, changed1: Int,
    ) = composer.content {
        PriceCell(modifier, title, subtitle, { trailingClick() }, { leadingClick() }, { inputState(it) }, price,
            trailingContent = { content(currentComposer, 0) }, enabled = enabled, editable = visible, decimalPlaces = minLines,
            subtitle = label, placeholder = hint, maxLength = unit)
    }

    /** The ticket's expiry date (the first commit's [DateHeader]): a tap opens its picker. */
    fun DateHeader(date: String, onSelectExpiryDate: SelectExpiryDateFunction, composer: Composer, changed: Int) =
        composer.content { app.marketdepth.ui.DateHeader(date, onSelectExpiryDate) }

    /** The market depth error dialog (the first commit's [ErrorDialog]): its OK closes the page. */
    fun ErrorDialog(finishAction: FinishMarketDepthAction, composer: Composer, changed: Int) =
        composer.content { app.marketdepth.ui.ErrorDialog(finishAction) }

    /** A labelled row with a value and an arrow (the first commit's [TextButton]). */
    fun TitleBar(title: String, subtitle: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, composer: Composer, changed: Int) =
        composer.content { app.marketdepth.ui.TextButton(title, subtitle, onClick, modifier, enabled) }

    /** A labelled row (the first commit's [LabeledButton]) over lowered value and trailing contents. */
    fun LabeledButton(
        content: ComposableLambda, labelContent: ComposableLambda, modifier: Modifier, text: String, enabled: Boolean, secondaryText: String?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        app.marketdepth.ui.LabeledButton({ content.invoke(currentComposer, 0) }, { labelContent.invoke(currentComposer, 0) }, modifier, text, enabled, secondaryText)
    }

    /** The user's working orders of the symbol, each with its amend, cancel and details actions. */
    fun OrderScaffold(
        items: List<OrderWorkingBean>, onDetails: OrderItemClickFunction, onAmend: AmendOrderFunction, onCancel: CancelOrderFunction,
        showTradingActions: Boolean, composer: Composer, changed: Int,
    ) = composer.content {
        Column {
            for (order in items) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                    Text("${if (order.buySell == 1) "Buy" else "Sell"} ${order.orderQty.toPlainString()} @ ${order.limitPrice.toPlainString()}",
                        Modifier.weight(1f).clickable { onDetails(order) })
                    TextButton({ onAmend(order) }) { Text(stringResource(R.string.td_amend_order)) }
                    TextButton({ onCancel(order) }) { Text(stringResource(R.string.td_cancel_order)) }
                }
            }
        }
    }
}
