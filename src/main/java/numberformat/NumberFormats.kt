package numberformat

import java.math.BigDecimal
import java.math.RoundingMode

/** The detail rows' quantities: at most [maxScale] decimals, trailing zeros dropped when [stripZeros]. */
object NumberFormats {
    fun formatQuantity(value: BigDecimal, stripZeros: Boolean, maxScale: Int): String {
        val scaled = value.setScale(maxScale, RoundingMode.DOWN)
        return if (stripZeros && scaled.signum() == 0) "0" else if (stripZeros) scaled.stripTrailingZeros().toPlainString() else scaled.toPlainString()
    }
}
