package app.ui.view

// Product types (a code's first letter, CharHelper.toChar) that the contract pages add to a watchlist
// directly, with one series per instrument; futures (F, L), spreads (S) and options (O) are chosen by
// series on their own pages.

/** Shares, ETFs and warrants. */
fun CharHelper.isSeparator(type: Char): Boolean = type.isSettlement()

/** Forex and precious metals (OTC). */
fun CharHelper.isMonth(type: Char): Boolean = type == 'X' || type == 'P'

/** CFDs. */
fun CharHelper.isCall(type: Char): Boolean = type == 'C'

/** Added directly: [isSeparator], [isMonth] or [isCall]. */
fun CharHelper.Oooo000(type: Char): Boolean = isSeparator(type) || isMonth(type) || isCall(type)

/** The product type of a code: its first letter. */
fun CharHelper.o00O0O(code: String): Char = toChar(code)

fun Char.isContractExchange(): Boolean = isSettlement()

fun Char.isDerivativeExchange(): Boolean = CharHelper.isMonth(this) || CharHelper.isCall(this)
