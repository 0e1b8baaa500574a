@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "UNUSED_PARAMETER")

package o0000o0o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp
import app.compose.joins.measureLayout
import app.compose.joins.placeLayout

/** constraintlayout-compose's `Measurer` (published-internal there) under its obfuscated name: a public holder of one. */
class Oooo0O0_2(density: Density) {
    internal val measurer = Measurer(density)

    /** The lowered `measurer.createDesignElements()`. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0OO(changed: Int, composer: Composer) {
        val block: @Composable () -> Unit = { measurer.createDesignElements() }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The lowered `measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)`: the size packed. */
    fun OooO(constraints: Long, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
        measurer.measureLayout(constraints, layoutDirection, constraintSet, measurables)

    fun OooO(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
        OooO(constraints.value, layoutDirection, constraintSet, measurables)

    /** The lowered `measurer.performLayout(measurables)` in [scope]. */
    fun OooO0oo(scope: Placeable.PlacementScope, measurables: List<Measurable>) = measurer.placeLayout(scope, measurables)

    fun OooO0oo(scope: o000000O.Oooooo0_2.OooO00o_2, measurables: List<Measurable>) = OooO0oo(scope.scope, measurables)

    /** The same under the names the alert form's measure policy calls. */
    fun performMeasure(constraints: Long, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
        OooO(constraints, layoutDirection, constraintSet, measurables)

    fun performMeasure(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
        OooO(constraints, layoutDirection, constraintSet, measurables)

    /** The same under the names the rows' measure policy calls. */
    fun sizeRow(constraints: Long, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
        OooO(constraints, layoutDirection, constraintSet, measurables)

    fun placeRow(scope: Placeable.PlacementScope, measurables: List<Measurable>) = OooO0oo(scope, measurables)

    /** The same under the names the sub-account measure policies call. */
    fun computeSize(constraints: Constraints, layoutDir: LayoutDirection, alignment: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
        OooO(constraints, layoutDir, alignment, measurables)

    fun placeItems(scope: Placeable.PlacementScope, measurables: List<Measurable>) = OooO0oo(scope, measurables)

    /** The same as `constraints.LayoutSizer` (the trade components' label layout). */
    @Suppress("UNCHECKED_CAST")
    fun performLayout(scope: Placeable.PlacementScope, items: List<*>) = OooO0oo(scope, items as List<Measurable>)
}

/** constraintlayout-compose's scope, inline constraint set, constrain scope and reference under their obfuscated names. */
typealias OooOOO_2 = ConstraintLayoutScope
typealias OooOOo0_2 = ConstraintSetForInlineDsl
typealias OooO0o_2 = ConstrainScope
typealias OooO0oO_2 = ConstrainedLayoutReference

/** `anchorable.linkTo(anchor, margin.dp)` (vertical, horizontal); [mask] 4 or 6: the gone margin at its default. */
object OooOoo0_2 {
    fun OooO00o(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) = from.linkTo(to, margin.dp)
    fun linkTo(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) = OooO00o(from, to, margin, mask)
}

object Oooo0o_2 {
    fun OooO0O0(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Number, mask: Int) = from.linkTo(to, margin.toFloat().dp)
    fun linkTo(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Number, mask: Int) = OooO0O0(from, to, margin, mask)
}

/** The inline constraint set's `knownDirty` flag under its obfuscated name. */
var ConstraintSetForInlineDsl.OooOO0o: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

/** constraintlayout-compose's `DimensionDescription(value, valueSymbol)`: "parent" is match-parent, "spread" fill-to-constraints. */
fun OooOo_2(value: androidx.compose.ui.unit.Dp?, symbol: String?): androidx.constraintlayout.compose.Dimension = when (symbol) {
    "parent" -> androidx.constraintlayout.compose.Dimension.matchParent
    "spread" -> androidx.constraintlayout.compose.Dimension.fillToConstraints
    "wrap" -> androidx.constraintlayout.compose.Dimension.wrapContent
    else -> androidx.constraintlayout.compose.Dimension.value(value!!)
}

/** The constrain scope's height and width setters under their obfuscated names. */
fun ConstrainScope.OooO0o(dimension: androidx.constraintlayout.compose.Dimension) { height = dimension }
fun ConstrainScope.OooO0o0(dimension: androidx.constraintlayout.compose.Dimension) { width = dimension }

/** `ConstraintSet(jsonContent)` under its obfuscated name. */
fun OooOoO_2(jsonContent: String): ConstraintSet = ConstraintSet(jsonContent)

/** The constraint layout's design-info semantics ([app.compose.joins.ConstraintSemantics]) with the measurer's holder. */
object Oooo0o0_2 {
    fun OooO00o(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, holder: Oooo0O0_2) =
        app.compose.joins.ConstraintSemantics.applyMeasurer(receiver, holder.measurer)
}

/** The lowered `performMeasure` on the measurer itself (its size packed): [measureLayout]. */
@Suppress("EXPOSED_RECEIVER_TYPE")
fun Measurer.OooO(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSet, measurables: List<Measurable>): Long =
    measureLayout(constraints.value, layoutDirection, constraintSet, measurables)
