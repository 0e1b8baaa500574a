/*
 * Collects the open, close and initial-margin string resource ids.
 */
package texts

import com.jaltaren.trading.R

/** The forex ticket's texts. */
object TradeStrings {
    val td_open = R.string.td_open
    val td_close = R.string.td_close
    val td_initial_margin = R.string.td_initial_margin
}
