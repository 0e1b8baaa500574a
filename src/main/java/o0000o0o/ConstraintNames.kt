@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0000o0o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/** constraintlayout-compose's `Measurer` (published-internal there) under its obfuscated name: a public holder of one. */
class Oooo0O0_2(density: Density) {
    internal val measurer = Measurer(density)

    /** The lowered `measurer.createDesignElements()`. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0OO(changed: Int, composer: Composer) {
        val block: @Composable () -> Unit = { measurer.createDesignElements() }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The lowered `measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)`. */
    fun OooO(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSet, measurables: List<Measurable>): Long =
        measurer.OooO(constraints, layoutDirection, constraintSet, measurables)

    /** The lowered `measurer.performLayout(placementScope, measurables)`. */
    fun OooO0oo(scope: Placeable.PlacementScope, measurables: List<Measurable>) = with(measurer) { scope.performLayout(measurables) }
}

/** constraintlayout-compose's `ConstraintSet` (a measure policy's, as the lowered `ConstraintLayout { }` hands it on) under its obfuscated name. */
typealias OooOOo0_2 = ConstraintSet

/** `ConstraintSet(jsonContent)` under its obfuscated name. */
fun OooOoO_2(jsonContent: String): ConstraintSet = ConstraintSet(jsonContent)

/** The lowered `performMeasure(constraints, layoutDirection, constraintSet, measurables)` (ConstraintLayout's standard
 *  optimization level): the layout's size packed as width and height in one Long. */
@Suppress("EXPOSED_RECEIVER_TYPE")
fun Measurer.OooO(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSet, measurables: List<Measurable>): Long =
    performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        .let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
