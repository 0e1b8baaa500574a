/*
 * Serves two different composables from one two-argument lambda, chosen by mode: 0 draws
 * SwitchTitleRow from a String title and a DismissPickerAction, and any other value draws
 * ContractSpecs from a Modifier and a ContractSpecViewModel. The untyped title and modifier fields
 * are cast for each mode, so a mismatched pair fails with ClassCastException.
 */
package app.chart.compose

import app.amend.ContractSpecViewModel
import androidx.compose.ui.Modifier
import com.jaltaren.am.chart.DismissPickerAction
import recompose.ChangedFlags as RecomposeScopeFlags
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import specsui.ContractSpecs

class ChartHeaderLambda(
    @JvmField val title: Any?,
    @JvmField val changed: Int,
    @JvmField val mode: Int,
    @JvmField val modifier: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val currentMode = mode
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Both branches set bit 1 on the stored changed flags before updateChangedFlags, then pass
        // the result along with the composer received as p1.
        when (currentMode) {
            0 -> {
                val updatedChanged = RecomposeScopeFlags.updateChangedFlags(changed or 1)
                val picker = modifier as DismissPickerAction
                SwitchTitleRow(title as String, picker, composer, updatedChanged)
                return Unit.INSTANCE
            }
            else -> {
                val updatedChanged = RecomposeScopeFlags.updateChangedFlags(changed or 1)
                ContractSpecs(title as Modifier, modifier as ContractSpecViewModel, composer, updatedChanged)
                return Unit.INSTANCE
            }
        }
    }
}
