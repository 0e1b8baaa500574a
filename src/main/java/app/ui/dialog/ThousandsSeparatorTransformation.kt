/*
 * Formats all-digit input of four or more characters with the default locale's integer grouping
 * for display, and passes any other input through unchanged. When text is formatted, every cursor
 * offset maps to the end of the text, which keeps the cursor there.
 */
package app.ui.dialog

import android.text.TextUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.internal.Ref
import o0000.OooO

class ThousandsSeparatorTransformation : o000OO.OoooO0_2 {
    /**
     * The decimal separator is read once, from the default locale at construction.
     */
    private val decimalSeparator: Char

    init {
        val symbols = DecimalFormat().decimalFormatSymbols
        decimalSeparator = symbols.decimalSeparator
    }

    override fun filter(text: o0000.OooO0O0_2): o000OO.OoooO00_2 {
        val inputString = text.OooO
        // Input of three or fewer characters, including empty input, never needs grouping.
        if (inputString.length <= 3) return createTransformedText(inputString)

        if (!TextUtils.isDigitsOnly(inputString)) return createTransformedText(inputString)

        // Input that parses to null, such as digit strings too long for a Long, is returned
        // unchanged, and so is input equal to zero, such as "0000".
        val number = inputString.toLongOrNull()
        return if (number == null || number == 0L) {
            createTransformedText(inputString)
        } else {
            val output = Ref.ObjectRef<String>()
            output.element = ""

            // For example, "1234567" becomes "1,234,567" in a locale that groups with commas.
            // Leading zeros are dropped, so "01234" formats from 1234.
            val formattedNumber = NumberFormat.getIntegerInstance().format(number)
            output.element += formattedNumber

            if (inputString.contains(decimalSeparator)) {
                val decimalPart = inputString.substring(inputString.indexOf(decimalSeparator))
                if (decimalPart.isNotEmpty()) output.element += decimalPart
            }

            val offsetMapping = object : o000OO.OooOoO0_2 {
                // Every offset maps to the end of the text on each side, so the cursor stays at
                // the end in both directions.
                override fun originalToTransformed(offset: Int): Int = output.element.length
                override fun transformedToOriginal(offset: Int): Int = text.OooO.length
            }
            o000OO.OoooO00_2(o0000.OooO0O0_2(6, output.element, null), offsetMapping)
        }
    }

    companion object {
        private fun createTransformedText(rawText: String): o000OO.OoooO00_2 {
            // Unchanged text uses the identity mapping, so cursor offsets match one to one.
            val offsetMapping = o000OO.OooOoO0_2.Identity
            return o000OO.OoooO00_2(o0000.OooO0O0_2(6, rawText, null), offsetMapping)
        }
    }
}
