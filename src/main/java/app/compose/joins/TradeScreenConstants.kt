package app.trade.common

import com.jaltaren.trading.R

/** The trade tickets' texts, by resource id (read with `GlobalValue.get(id)`). */
object TradeConstants {
    val td_open = R.string.td_open
    val td_close = R.string.td_close
    val td_gross_value = R.string.td_gross_value
    val td_settlement_currency = R.string.td_settlement_currency
    val td_payment_type = R.string.td_payment_type
    val td_cash = R.string.td_cash
}
