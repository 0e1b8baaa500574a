/*
 * Captures the arguments for a SpacedColorBox call so that the call can be made later as a
 * (Composer, Int) function.
 */
package app.order.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class StepIndicatorContent constructor(private val modifier: Modifier, private val stepCount: Int, private val spacing: Float, private val activeColor: Color, private val inactiveColor: Color, private val flags: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags, with the lowest bit set, pass through
        // updateChangedFlags instead.
        val count = updateChangedFlags(flags or 1)
        SpacedColorBox(modifier, stepCount, spacing, activeColor, inactiveColor, p1, count)
    }

}
