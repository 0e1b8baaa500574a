package app.ui.view

/**
 * Exchange codes: the first letter of a series or instrument code. Stocks ('S') quote volumes in
 * thousands and a closing price; forex ('X') and CFDs ('C') have no trades, so their last is the bid.
 */
object CharHelper {
    fun toChar(code: String): Char = code.firstOrNull() ?: '-'

    fun isScaledType(exchangeCode: Char): Boolean = exchangeCode == 'S'

    fun isBidLastType(exchangeCode: Char): Boolean = exchangeCode == 'X'

    fun isAltBidLastType(exchangeCode: Char): Boolean = exchangeCode == 'C'
}
