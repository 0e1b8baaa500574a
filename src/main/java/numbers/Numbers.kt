package numbers

import java.math.BigDecimal

/** Whether [text] may stand in a number row stepping by [step]: empty, or a number with no more decimals than the step has. */
fun isValidNumber(text: String, step: BigDecimal): Boolean =
    text.isEmpty() || (text.toBigDecimalOrNull()?.let { it.scale() <= step.stripTrailingZeros().scale().coerceAtLeast(0) } ?: false)
