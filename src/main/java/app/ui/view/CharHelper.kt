package app.ui.view

/**
 * Exchange codes: the first letter of a series or instrument code. Shares ('E') quote volumes in
 * thousands and a closing price; forex ('X') and CFDs ('C') have no trades, so their last is the bid.
 */
object CharHelper {
    fun toChar(code: String): Char = code.firstOrNull() ?: '-'

    fun isPlusSign(sign: Char): Boolean = sign == '+'

    fun isValidChar(exchangeCode: Char): Boolean = exchangeCode != '-'
    fun isPmpSet(exchangeCode: Char): Boolean = isValidChar(exchangeCode)
    fun isBlankSide(exchangeCode: Char): Boolean = !isValidChar(exchangeCode)
    fun hasMaxSlippage(exchangeCode: Char): Boolean = exchangeCode.isSlippage()

    /** The product type an order is placed as: the series code's exchange code. */
    fun tradingCode(code: String): Char = toChar(code)
    fun toProductCode(code: String): Char = toChar(code)
    fun typeCode(code: String): Char = toChar(code)

    /** Forex and CFDs: prices in decimal ticks, refilled from the bid. */
    fun isDecimalPriced(exchangeCode: Char): Boolean = isBidLastType(exchangeCode) || isAltBidLastType(exchangeCode)

    fun isScaledType(exchangeCode: Char): Boolean = exchangeCode == 'E'

    fun isBidLastType(exchangeCode: Char): Boolean = exchangeCode == 'X'

    fun isAltBidLastType(exchangeCode: Char): Boolean = exchangeCode == 'C'

    // The names the summary uses: a code's exchange code, and whether the product is priced by its last
    // and close (shares, ETFs, warrants: positions with a market value, without leverage).
    fun firstChar(code: String): Char = toChar(code)
    fun charOf(code: String): Char = toChar(code)
    fun instrumentType(code: String): Char = toChar(code)
    fun isPriceChar(exchangeCode: Char): Boolean = exchangeCode.isSettlement()

    // The names the trade hosts use: which ticket a series opens.
    fun getSeriesType(code: String): Char = toChar(code)
    fun isShares(type: Char): Boolean = isScaledType(type)
    fun isForex(type: Char): Boolean = isBidLastType(type)
    fun isCfd(type: Char): Boolean = isAltBidLastType(type)
    /** kotlin's `!isNullOrBlank()` (the futures ticket's OCO check). */
    fun isNotNullOrBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()
    /** The product type of an instrument code, and whether its OCO orders keep their prices (futures): the amend form. */
    fun normalizeCode(code: String): Char = toChar(code)
    fun isSpecialCode(type: Char): Boolean = type.isFuture()
    fun isValidCode(type: Char): Boolean = isSpecialCode(type)
}

/** The exchange code of a series or instrument code. */
fun String.firstChar(): Char = CharHelper.toChar(this)

fun Char.isFuture(): Boolean = this == 'F'

fun Char.isOption(): Boolean = this == 'O'

/** Shares (E, T, V, W) settle in a currency with a payment type and may carry an expiry date. */
fun Char.isSettlement(): Boolean = this == 'E' || this == 'T' || this == 'V' || this == 'W'

/** Forex (X) and CFD (C) orders carry a maximum slippage. */
fun Char.isSlippage(): Boolean = this == 'X' || this == 'C'

/** The product type code a series code starts with. */
fun String.toTypeCode(): Char = CharHelper.toChar(this)
