package app.marketdepth.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compose.joins.content
import app.marketdepth.MarketDepthViewModel2
import app.trade.bean.TradeSessionBean
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import com.jaltaren.am.marketdepth.SelectAllowFillFunction
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import com.jaltaren.am.marketdepth.SelectExpiryTypeFunction
import com.jaltaren.am.marketdepth.SelectOrderTypeFunction
import com.jaltaren.trading.R

// The market depth page's lowered calls (`OrderFormBody(..., composer, changed)` ...) its restart lambdas make, written from
// those calls: each runs the source composable through the caller's composer. The ticket's rows take, by their types: the
// order type's text and picker, the quantity's text, minus (`ReceiverUnitAction`), plus (`ReceiverUnitAltAction`), typing
// (`SelectItemAction`), the validity's text and picker, the allow-to-fill's and expiry date's pickers.

/** The page's body under its top bar: the ladder, the ticket, the working orders. */
@Suppress("UNUSED_PARAMETER")
fun OrderFormBody(
    modifier: Modifier, vm: MarketDepthViewModel2, selectOrderType: SelectOrderTypeFunction, selectAllowFill: SelectAllowFillFunction,
    selectExpiryType: SelectExpiryTypeFunction, selectExpiryDate: SelectExpiryDateFunction, onOrderItemClick: OrderItemClickFunction,
    amendOrder: AmendOrderFunction, cancelOrder: CancelOrderFunction, composer: Composer, changed: Int,
) = composer.content { OrderEntryComposables.FormBody(modifier, vm, selectOrderType, selectExpiryType, onOrderItemClick, amendOrder, cancelOrder) }

/** The ticket's rows: order type, quantity, validity. */
@Suppress("UNUSED_PARAMETER")
fun BasicOrderRow(
    enabled: Boolean, title: String, selected: Boolean, selectOrderType: SelectOrderTypeFunction?, quantity: String?,
    minus: ReceiverUnitAction?, plus: ReceiverUnitAltAction?, checkChange: TopAppearAction, input: SelectItemAction, validity: String?,
    checked: Boolean, selectExpiryType: SelectExpiryTypeFunction?, visible: Boolean, composer: Composer?, changed: Int, changed1: Int,
) = composer!!.content {
    OrderEntryComposables.TicketRows(enabled, title, selectOrderType, quantity, minus, plus, { input(it) }, validity, selectExpiryType.takeIf { visible })
}

/** The ticket's rows with the last price above them. */
@Suppress("UNUSED_PARAMETER")
fun OrderRowWithLastPrice(
    enabled: Boolean, title: String, lastPrice: String?, selected: Boolean, selectOrderType: SelectOrderTypeFunction?, quantity: String?,
    minus: ReceiverUnitAction?, plus: ReceiverUnitAltAction?, checkChange: TopAppearAction, input: SelectItemAction, validity: String?,
    checked: Boolean, selectExpiryType: SelectExpiryTypeFunction?, visible: Boolean, composer: Composer?, changed: Int, changed1: Int,
) = composer!!.content {
    OrderEntryComposables.TicketRows(enabled, title, selectOrderType, quantity, minus, plus, { input(it) }, validity,
        selectExpiryType.takeIf { visible }, lastPrice)
}

/** The ticket's rows with the allow-to-fill and the expiry date. */
@Suppress("UNUSED_PARAMETER")
fun OrderRowWithAllowToFill(
    enabled: Boolean, title: String?, lastPrice: String?, selected: Boolean, selectOrderType: SelectOrderTypeFunction?, quantity: String?,
    minus: ReceiverUnitAction?, plus: ReceiverUnitAltAction?, checkChange: TopAppearAction, input: SelectItemAction,
    session: TradeSessionBean?, expanded: Boolean, selectAllowFill: SelectAllowFillFunction?, allowFill: String?, checked: Boolean,
    selectExpiryType: SelectExpiryTypeFunction?, active: Boolean, validity: String?, selectExpiryDate: SelectExpiryDateFunction?,
    visible: Boolean, composer: Composer?, changed: Int, changed1: Int,
) = composer!!.content {
    OrderEntryComposables.TicketRows(enabled, title, selectOrderType, quantity, minus, plus, { input(it) }, validity,
        selectExpiryType.takeIf { visible }, lastPrice, allowFill, selectAllowFill, session?.toString(), selectExpiryDate.takeIf { active })
}

/** The ticket's rows of the product [code] (the rows the caller passes are the product's). */
@Suppress("UNUSED_PARAMETER")
fun OrderRowByType(
    enabled: Boolean, code: Char, title: String?, lastPrice: String?, selected: Boolean, selectOrderType: SelectOrderTypeFunction?,
    quantity: String?, minus: ReceiverUnitAction?, plus: ReceiverUnitAltAction?, checkChange: TopAppearAction, session: TradeSessionBean?,
    expanded: Boolean, selectAllowFill: SelectAllowFillFunction?, allowFill: String?, checked: Boolean,
    selectExpiryType: SelectExpiryTypeFunction?, active: Boolean, validity: String?, selectExpiryDate: SelectExpiryDateFunction?,
    input: SelectItemAction, visible: Boolean, composer: Composer?, changed: Int, changed1: Int, changed2: Int,
) = OrderRowWithAllowToFill(enabled, title, lastPrice, selected, selectOrderType, quantity, minus, plus, checkChange, input, session,
    expanded, selectAllowFill, allowFill, checked, selectExpiryType, active, validity, selectExpiryDate, visible, composer, changed, changed1)

/** The working orders' section title (a guess: the one parameterless title of the page). */
@Suppress("UNUSED_PARAMETER")
fun TitleBar(changed: Int, composer: Composer) = composer.content { Text(stringResource(R.string.td_md_working_order)) }

/** [PriceText] as lowered callers pass it: the colour as its packed value. */
@Suppress("UNUSED_PARAMETER")
fun PriceText(label: String, price: String, modifier: Modifier, color: Long, enabled: Boolean, composer: Composer, changed: Int) =
    composer.content { PriceText(label, price, modifier, Color(color.toULong()), enabled) }

/** The ticket's direction row (its label and switch) as its restart lambda `QuantityFieldWrapper` calls it: the first commit's
 *  [QuantityFieldContent] in a restart group. */
fun ActionContent(checked: Boolean, modifier: Modifier, onCheckedChange: TopAppearAction, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1310236578)
    QuantityFieldContent(modifier, checked, onCheckedChange).invoke(c, changed)
    c.endRestartGroup()?.updateScope(QuantityFieldWrapper(checked, modifier, onCheckedChange, changed)::invoke)
}
