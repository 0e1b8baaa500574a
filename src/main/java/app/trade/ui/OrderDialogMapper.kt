/*
 * Two functions copy a trade delegate's order fields into an OrderDetailsBuilder, one row at a
 * time. bindTradeSummary covers the common fields. bindOrderPairs adds share-only rows for the
 * allowed fill session, settlement currency and payment type, and formats GTD validity. Both end
 * with the account id from the UserSession singleton.
 */
package app.trade.ui

import com.jaltaren.am.trade.dialog.OrderDetailsBuilder
import trade.delegate.TradeDelegateBase as TradeDelegate
import trade.delegate.TradeDelegateShares
import session.UserSession
import com.jaltaren.trading.R

/**
 * 把 delegate 里的订单数据填入 [OrderDetailsBuilder]。
 *
 * 这里只做字段映射，不做业务计算。
 */
fun bindTradeSummary(builder: OrderDetailsBuilder, delegate: TradeDelegate) {
    val spec = delegate.quote
    builder.addSymbol(spec.tradeCode)
    builder.addOrderType(delegate.getSelectedExpiry().orderTypeDesc)
    builder.addQuantity(delegate.quantityText)
    builder.addOrderRows(
        delegate.getSelectedExpiry().orderType,
        delegate.priceText,
        delegate.triggerText,
        delegate.limitText,
    )
    builder.addValidity(delegate.getDisplayText())
    builder.addAccount(UserSession.getInstance().accountId)
}

/**
 * 股票订单的确认明细。附加行的 label 均由字符串资源解析得到。
 */
fun bindOrderPairs(builder: OrderDetailsBuilder, shares: TradeDelegateShares) {
    val spec = shares.quote
    builder.addSymbol(spec.tradeCode)
    builder.addOrderType(shares.getSelectedExpiry().orderTypeDesc)

    // The allowed-to-fill row is added only when a session is selected and its desc is non-null;
    // otherwise the row is left out entirely.
    val allowed = shares.orderList.selectedItem?.desc
    if (allowed != null) {
        builder.rows.add(OrderPair(builder.getLabel(R.string.td_allow_to_fill), allowed))
    }

    builder.addQuantity(shares.quantityText)
    builder.addOrderRows(
        shares.getSelectedExpiry().orderType,
        shares.priceText,
        shares.triggerText,
        shares.limitText,
    )

    // With a GTD expiry and a non-empty date text d, validity reads "GT d". A GTD expiry with an
    // empty date falls back to the display text, like every other expiry.
    if (shares.isGtdExpiry() && shares.currentExpiryText().isNotEmpty()) {
        builder.addValidity("GT " + shares.currentExpiryText())
    } else {
        builder.addValidity(shares.getDisplayText())
    }

    val currency = spec.currency
    if (currency != null) {
        builder.rows.add(
            OrderPair(builder.getLabel(R.string.td_settlement_currency), currency)
        )
    }
    // Payment type is always the cash label, which matches the "Cash" that
    // TradeDelegateShares.placeOrder sends.
    builder.rows.add(
        OrderPair(
            builder.getLabel(R.string.td_payment_type),
            builder.getLabel(R.string.td_cash),
        )
    )
    builder.addAccount(UserSession.getInstance().accountId)
}
