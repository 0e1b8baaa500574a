package app.util

import java.math.BigDecimal

// The extension forms of NumberFormatUtils' helpers that PriceDisplay and ContractSpecDetailBean call.

/**
 * `price.formatFixed(digits, grouping, defaults)` is the lowered call with default arguments:
 * bit 2 of `defaults` set means `grouping` keeps its default (true).
 */
fun BigDecimal?.formatFixed(digits: Int = 2, grouping: Boolean = true, defaults: Int = 0): String =
    NumberFormatUtils.formatFixed(this, digits, if (defaults and 4 != 0) true else grouping)

fun BigDecimal.integerPart(): BigDecimal = NumberFormatUtils.integerPart(this)

fun BigDecimal.fractionPart(): BigDecimal = NumberFormatUtils.fractionPart(this)

/** `qty.formatTruncated(grouping, defaults)`: bit 1 (2) of `defaults` set means `grouping` keeps its default (false). */
fun BigDecimal?.formatTruncated(grouping: Boolean = false, defaults: Int = 0): String =
    NumberFormatUtils.formatTruncated(this, if (defaults and 2 != 0) false else grouping)

fun BigDecimal?.safeSignum(): Int = NumberFormatUtils.signum(this)
