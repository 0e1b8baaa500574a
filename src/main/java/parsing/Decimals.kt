package parsing

import app.util.NumberFormatUtils
import java.math.BigDecimal

/** The ticket's inputs as numbers: null for an empty field, a dash or text that is no number. */
object Decimals {
    fun parseOrNull(text: String?): BigDecimal? = NumberFormatUtils.parseDecimal(text)
}
