/*
 * Parses and formats BigDecimal values for display: dash placeholders or malformed strings parse
 * to null, and null values format as "--". The NumberFormat-based formatters follow the default
 * locale's separators and round HALF_UP, except formatTruncated, which rounds down. The format
 * overloads delegate to formatPlain or formatFixed, and formatCompact scales by THOUSAND or
 * MILLION before calling formatPlain.
 */
package app.util

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.NumberFormat
import app.logging2.Logger2

/**
 * 将数据转换为指定格式
 */
object NumberFormatUtils {
    val THOUSAND = BigDecimal("1000")
    val MILLION = BigDecimal("1000000")
    val BILLION = BigDecimal("1000000000")
    val TRILLION = BigDecimal("1000000000000")

    /**
     * Format BigDecimal into a plain string without scientific notation and without trailing zeros.
     */
    fun formatPlain(decimal: BigDecimal): String {
        // Zero is rebuilt with scale 0 so that 0.00 prints as "0"; otherwise 1.2300 becomes "1.23"
        // and 1E+3 prints as "1000".
        val normalized = if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()
        return normalized.toPlainString()
    }

    fun format(decimal: BigDecimal): String = formatPlain(decimal)

    fun format(decimal: BigDecimal, digits: Int): String = formatFixed(decimal, digits)

    fun parse(value: String?): BigDecimal? = value.parseDecimal()

    @JvmName("parseDecimalOf")
    fun parseDecimal(value: String?): BigDecimal? = value.parseDecimal()

    fun String?.parseDecimal(): BigDecimal? {
        // Dash placeholders that stand for missing data parse to null, just like empty input.
        if (this.isNullOrEmpty() || this == "-" || this == "--" || this == "-|-") {
            return null
        }
        return try {
            // Malformed text such as "1.2.3" yields null from toBigDecimalOrNull.
            this.toBigDecimalOrNull()
        } catch (e: Exception) {
            Logger2.logException("String asDecimal error of $this", e)
            null
        }
    }

    /** As the lowered callers call it: [defaults] is the compiler's mask of defaulted arguments. */
    fun formatFixed(decimal: BigDecimal?, digits: Int, grouping: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int): String =
        formatFixed(decimal, digits, grouping)

    fun formatFixed(
        decimal: BigDecimal?,
        digits: Int = 2,
        grouping: Boolean = true,
    ): String {
        if (decimal == null) return "--"
        val format = NumberFormat.getNumberInstance()
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        format.isGroupingUsed = grouping
        // With two digits, 1234.5 gives "1,234.50" under a US locale and 1.005 gives "1.01".
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(decimal)
    }

    /** At most [maxDigits] decimals, none kept when they are zeros (the amend summary's quantities). */
    fun formatDecimal(decimal: BigDecimal?, grouping: Boolean, maxDigits: Int): String {
        if (decimal == null) return "--"
        val format = NumberFormat.getNumberInstance()
        // No minimum is set, so 2.50 with maxDigits 2 shows "2.5" and 3.00 shows "3".
        format.maximumFractionDigits = maxDigits
        format.isGroupingUsed = grouping
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(decimal)
    }

    fun formatTruncated(
        decimal: BigDecimal?,
        grouping: Boolean = false,
    ): String {
        if (decimal == null) return "--"
        // The value's own scale fixes the number of decimals, so 1.50 prints "1.50", not "1.5".
        val digits = if (decimal.scale() == 0) 0 else decimal.scale()
        val format = NumberFormat.getNumberInstance()
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        format.isGroupingUsed = grouping
        format.roundingMode = RoundingMode.DOWN
        return format.format(decimal)
    }

    fun formatCompact(decimal: BigDecimal): String =
        when {
            // 1234567 divides to 1.235 and shows "1.235M", and 1500 shows "1.5K"; negatives always
            // fall through to the plain branch.
            decimal >= MILLION -> formatPlain(decimal.divide(MILLION, 3, RoundingMode.HALF_UP)) + "M"
            decimal >= THOUSAND -> formatPlain(decimal.divide(THOUSAND, 3, RoundingMode.HALF_UP)) + "K"
            else -> formatPlain(decimal)
        }

    /**
     * Rounds toward zero, so -2.7 gives -2.
     */
    fun integerPart(decimal: BigDecimal): BigDecimal = decimal.setScale(0, RoundingMode.DOWN)

    /**
     * Keeps the sign, so -2.7 gives -0.7.
     */
    fun fractionPart(decimal: BigDecimal): BigDecimal = decimal.remainder(BigDecimal.ONE)

    fun signum(decimal: BigDecimal?): Int = decimal?.signum() ?: 0

    fun signumOf(decimal: BigDecimal): Int = decimal.signum()

    /** Percent values are sent as fractions and shown scaled by this. */
    val PERCENT_SCALE: BigDecimal = BigDecimal(100)

    /**
     * Compares numerically, so 1.0 and 1.00 count as equal; a null on either side gives false.
     */
    fun isNotEqual(
        decimal1: BigDecimal?,
        decimal2: BigDecimal?,
    ): Boolean = decimal1 != null && decimal2 != null && decimal1.compareTo(decimal2) != 0
}
