/*
 * Holds one economic calendar event and formats any of its figures for display. format scales the
 * magnitude by the largest threshold it reaches, adds a T/B/M/K suffix, then puts the unit after
 * the number or the currency before it, with the minus sign leading.
 */
package app.home.bean

import app.util.NumberFormatUtils.BILLION
import app.util.NumberFormatUtils.MILLION
import app.util.NumberFormatUtils.THOUSAND
import app.util.NumberFormatUtils.TRILLION
import java.math.RoundingMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 经济事件数据类
 */
@Serializable
data class EconomicEventBean(
    @SerialName("EventTitle") val eventTitle: String, @SerialName("EventTimeStamp") val timestamp: Long,
    @SerialName("Actual") val actual: Double?, @SerialName("Forecast") val forecast: Double?,
    @SerialName("Previous") val previous: Double?, @SerialName("Unit") val unitV: String?,
    @SerialName("Currency") val currency: String?, @SerialName("Importance") val importance: String,
    @SerialName("Reference") val reference: String, @SerialName("ImageUrl") val imageUrl: String
) {

    /**
     * 格式化数值（使用BigDecimal确保精度）
     */
    fun format(value: Double): String {
        // Converting through toString keeps the short decimal the Double prints, so 0.1 stays 0.1;
        // abs lets the thresholds compare magnitude, and the sign is added back at the end.
        val decimalValue = value.toString().toBigDecimal().abs()
        val formattedValue = when {
            decimalValue >= TRILLION -> {
                // Trillions keep three decimals, the other tiers two, rounded half up before
                // trailing zeros are stripped.
                val trillions = decimalValue.divide(TRILLION, 3, RoundingMode.HALF_UP)
                "${trillions.stripTrailingZeros().toPlainString()}T"
            }

            decimalValue >= BILLION -> {
                val billions = decimalValue.divide(BILLION, 2, RoundingMode.HALF_UP)
                "${billions.stripTrailingZeros().toPlainString()}B"
            }

            decimalValue >= MILLION -> {
                val millions = decimalValue.divide(MILLION, 2, RoundingMode.HALF_UP)
                "${millions.stripTrailingZeros().toPlainString()}M"
            }

            decimalValue >= THOUSAND -> {
                val thousands = decimalValue.divide(THOUSAND, 2, RoundingMode.HALF_UP)
                "${thousands.stripTrailingZeros().toPlainString()}K"
            }

            else -> {
                // toPlainString avoids exponent form, so 100.0, which strips to 1E+2, prints as
                // 100.
                decimalValue.stripTrailingZeros().toPlainString()
            }
        }

        return when {
            // 优先使用单位
            !unitV.isNullOrEmpty() -> {
                if (value < 0.0) "-$formattedValue$unitV"
                else "$formattedValue$unitV"
            }

            !currency.isNullOrEmpty() -> {
                if (value < 0.0) "-$currency$formattedValue"
                else "$currency$formattedValue"
            }

            value < 0.0 -> "-$formattedValue"
            else -> formattedValue
        }
    }
}
