/*
 * Builds the market depth page from the view model's state. OrderEntryScreen draws a top row and
 * passes through OrderEntryContent and OrderFormBody to the package-level OrderFormBody. FormBody
 * reads the ladder levels, the ticket and the working orders from the view model. It lays them out
 * as the ladder, TicketRows and WorkingOrderList. TicketRows adds its optional rows only when
 * their callback, or the last price, is given.
 */
package app.marketdepth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.marketdepth.MarketDepthViewModel2
import app.order.bean.OrderWorkingBean
import com.jaltaren.trading.R

/** The market depth page: the symbol and its last price, the ladder to trade from, the ticket, the user's working orders of it. */
object OrderEntryComposables {

    /**
     * The top row is a back button, the ticket's title and the last price, with the page's body
     * below it.
     */
    fun OrderEntryScreen(
        vm: MarketDepthViewModel2,
        onBackClick: () -> Unit,
        onOrderTypeClick: () -> Unit,
        onAllowToFillClick: () -> Unit,
        onExpiryTypeClick: () -> Unit,
        onDatePickerClick: () -> Unit,
        onOrderClick: (OrderWorkingBean) -> Unit,
        onOrderAmendClick: (OrderWorkingBean) -> Unit,
        onOrderCancelClick: (OrderWorkingBean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.content {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onBackClick) { Text("<") }
                // getTitle may return null; the title then shows as an empty string.
                Text(vm.client.getTitle() ?: "", Modifier.weight(1f).padding(top = 12.dp))
                // Reading the state's value during composition recomposes this text whenever the
                // price changes; it shows "--" until the model first sets it.
                Text(vm.lastPrice.value, Modifier.padding(top = 12.dp))
            }
            // The current composer is passed on with 0 as its changed flags.
            OrderEntryContent(vm, onBackClick, onOrderTypeClick, onAllowToFillClick, onExpiryTypeClick, onDatePickerClick,
                onOrderClick, onOrderAmendClick, onOrderCancelClick, currentComposer, 0)
        }
    }

    /** The page under its top bar. */
    @Suppress("UNUSED_PARAMETER")
    fun OrderEntryContent(
        vm: MarketDepthViewModel2, onBackClick: () -> Unit, onOrderTypeClick: () -> Unit, onAllowToFillClick: () -> Unit,
        onExpiryTypeClick: () -> Unit, onDatePickerClick: () -> Unit, onOrderClick: (OrderWorkingBean) -> Unit,
        onOrderAmendClick: (OrderWorkingBean) -> Unit, onOrderCancelClick: (OrderWorkingBean) -> Unit, composer: Composer, changed: Int,
    ) = OrderFormBody(Modifier, vm, onOrderTypeClick, onAllowToFillClick, onExpiryTypeClick, onDatePickerClick, onOrderClick,
        onOrderAmendClick, onOrderCancelClick, composer, changed)

    /** The page's body, as the scaffold's content (`MarketDepthItemLambda`) calls it. */
    fun OrderFormBody(
        modifier: Modifier, vm: MarketDepthViewModel2, onOrderTypeClick: () -> Unit, onAllowToFillClick: () -> Unit,
        onExpiryTypeClick: () -> Unit, onDatePickerClick: () -> Unit, onOrderClick: (OrderWorkingBean) -> Unit,
        onOrderAmendClick: (OrderWorkingBean) -> Unit, onOrderCancelClick: (OrderWorkingBean) -> Unit, composer: Composer, changed: Int,
    ) = app.marketdepth.ui.OrderFormBody(modifier, vm, onOrderTypeClick, onAllowToFillClick, onExpiryTypeClick, onDatePickerClick,
        onOrderClick, onOrderAmendClick, onOrderCancelClick, composer, changed)

    /** The ladder, the ticket's rows (over the page's ticket), the working orders. */
    @Composable
    fun FormBody(
        modifier: Modifier, vm: MarketDepthViewModel2, onOrderTypeClick: () -> Unit, onExpiryTypeClick: () -> Unit,
        onOrderClick: (OrderWorkingBean) -> Unit, onOrderAmendClick: (OrderWorkingBean) -> Unit, onOrderCancelClick: (OrderWorkingBean) -> Unit,
    ) {
        // selectedTab uses neverEqualPolicy, so setting the same list after an in-place change
        // still recomposes this body.
        val levels = vm.selectedTab.value
        val ticket = vm.client
        Column(modifier) {
            // The middle level is half the list size: with 20 levels it is 10, and the list first
            // scrolls to row 5; with no levels it is 0. A tap goes to placeAt, which places a buy
            // limit order on the bid side and a sell on the ask side.
            MarketDepthComponents.ScrollableList(levels.size / 2, levels, vm::placeAt, currentComposer, 0)
            // Minus and plus go to the model's cancelOrder and refreshPrices, its lot rounding.
            // The validity row is hidden (its callback is null) unless the ticket requires an
            // expiry. The last price, allow-to-fill and expiry date rows are not passed, so they
            // are not shown here.
            TicketRows(true, ticket.getSelectedExpiry().orderTypeDesc, onOrderTypeClick, ticket.quantityText, vm::cancelOrder,
                vm::refreshPrices, vm::onInputChange, ticket.getDisplayText(), onExpiryTypeClick.takeIf { ticket.isExpiryRequired() })
            // The false value goes to WorkingOrderList's last parameter.
            WorkingOrderList(vm.orderList.value, onOrderClick, onOrderAmendClick, onOrderCancelClick, false) // each row's menu; a cancel confirmed
        }
    }

    /**
     * The ticket's rows (the first commit's [TextButton], [PriceCell], [DateHeader]): the order type (a tap: its picker), the quantity
     * (minus, typed, plus), the validity; where given, the last price, the allow-to-fill and the expiry date.
     */
    @Composable
    fun TicketRows(
        enabled: Boolean, orderType: String?, onOrderType: (() -> Unit)?, quantity: String?, onMinus: (() -> Unit)?, onPlus: (() -> Unit)?,
        onQuantity: (String) -> Unit, validity: String?, onValidity: (() -> Unit)?, lastPrice: String? = null, allowFill: String? = null,
        onAllowFill: (() -> Unit)? = null, expiryDate: String? = null, onExpiryDate: (() -> Unit)? = null,
    ) {
        // All of the text rows share this full-width modifier with 16 dp side padding.
        val row = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        Column {
            if (lastPrice != null) PriceText(stringResource(R.string.td_last_price), lastPrice, row, enabled = enabled)
            // Without a callback the row gets an empty click and is disabled, so a tap does
            // nothing.
            app.marketdepth.ui.TextButton(stringResource(R.string.td_order_type), orderType.orEmpty(), onOrderType ?: {}, row, enabled && onOrderType != null)
            // PriceCell takes its plus action before its minus action, so onPlus comes first.
            PriceCell(row, stringResource(R.string.td_quantity), quantity.orEmpty(), onPlus ?: {}, onMinus ?: {}, onQuantity,
                enabled = enabled, placeholder = "")
            if (onValidity != null) app.marketdepth.ui.TextButton(stringResource(R.string.td_validity), validity.orEmpty(), onValidity, row, enabled)
            if (onAllowFill != null) app.marketdepth.ui.TextButton(stringResource(R.string.td_allow_to_fill), allowFill.orEmpty(), onAllowFill, row, enabled)
            // This is the package's two-argument DateHeader, not MarketDepthComponents' composer
            // form.
            if (onExpiryDate != null) DateHeader(expiryDate.orEmpty(), onExpiryDate)
        }
    }
}

/** The lowered callers' name for [OrderEntryComposables]. */
typealias OrderEntryScreens = OrderEntryComposables
