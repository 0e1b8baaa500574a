/*
 * Restart lambda that calls one of six composables again with the two captured arguments and a
 * Composer, chosen by caseIndex. Each branch casts firstArg and secondArg to that composable's
 * parameter types, so a wrong type makes the cast throw. The changed value passed to invoke is not
 * read. Every branch instead derives its flags from the changedFlags captured at construction.
 */
package app.compose.graphics

import recompose.updateChangedFlags
import compose.ReadMoreText
import soltazo.DateRow
import app.marketdepth.ui.MarketDepthComponents
import support.SaveLanguage
import text.ButtonText
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Modifier
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import com.jaltaren.am.profile.SaveLanguageFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

internal class SwitchLambda2(
    private val firstArg: Any?,
    private val changedFlags: Int,
    private val caseIndex: Int,
    private val secondArg: Any?,
) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {

    /**
     * Indexes 0 to 4 have their own branches, and any other value, including a negative one,
     * reaches ReadMoreText.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val modifier = firstArg as Modifier
                val slot = secondArg as ComposableLambda
                // OR-ing in bit 0 forces the repeated call, and updateChangedFlags adapts the
                // captured bits before they are passed on.
                ChartPanel(modifier, slot, composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                val colors = firstArg as ButtonColors
                val content = secondArg as ComposableLambda
                ButtonText(colors, content, composer, updateChangedFlags(changedFlags or 1))
            }
            2 -> {
                // Branches 2 and 3 both take a date string and differ only in the callback type
                // and the composable they call.
                val date = firstArg as String
                val onAction = secondArg as ChartDatePickerAction
                DateRow(date, onAction, composer, updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                val date = firstArg as String
                val onSelectExpiryDate = secondArg as SelectExpiryDateFunction
                MarketDepthComponents.DateHeader(date, onSelectExpiryDate, composer, updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val saveLanguage = firstArg as LanguageOption
                val onSaveLanguage = secondArg as SaveLanguageFunction
                SaveLanguage(saveLanguage, onSaveLanguage, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                val modifier = firstArg as Modifier
                val text = secondArg as String
                // ReadMoreText takes the flags first, unlike the other branches.
                ReadMoreText(updateChangedFlags(changedFlags or 1), modifier, text, composer)
            }
        }
    }
}
