/*
 * Builds a Row's measure policy from code that is not composable. It wraps foundation's composable
 * rowMeasurePolicy in a lambda and calls that lambda with the given composer. measurePolicy is the
 * same call under a second name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Lowered `rowMeasurePolicy(arrangement, alignment)`: a Row's measure policy. */
object RowLayout {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
        // The cast depends on a composable lambda being called at runtime as a function of the
        // composer and a changed int. Passing 0 gives no changed bits.
        return (policy as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }

    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        rowMeasurePolicy(arrangement, alignment, composer, changed)
}
