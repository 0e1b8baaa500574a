/*
 * Measure policy for the card's constraint layout that hands measuring and placing to the shared
 * measurer. It reads both snapshot states during measure so the pass observes them. It unpacks one
 * Long into the reported width and height. Placement calls the same measurer on the same
 * measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui.layout

import app.compose.joins.*
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import o0000o0o.Oooo0O0_2 as LayoutSizer
import androidx.compose.ui.layout.Measurable
import app.compose.joins.LoweredMeasurePolicy as MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import app.compose.joins.LoweredMeasureScope as MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState

class RowMeasurePolicy(
    val leftState: MutableState<Unit>,
    val measurer: LayoutSizer,
    val constraints: LayoutAlignment,
    val rightState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // The value is discarded; the read alone makes this measure pass observe leftState, which
        // ChainLayoutContent writes on each composition.
        leftState.value
        val layoutDirection = scope.layoutDirection
        // For example, a packed size of 0x0000012C00000048 reports width 300 and height 72.
        val size = measurer.sizeRow(constraints, layoutDirection, this.constraints, measurables)
        rightState.value
        // The packed size holds the width in the high and the height in the low 32 bits
        return scope.layout(
            (size ushr 32).toInt(),
            (size and 0xFFFF_FFFFL).toInt(),
            emptyMap(),
            object : Function1<Placeable.PlacementScope, Unit> {
                override fun invoke(placementScope: Placeable.PlacementScope) {
                    // Placement reuses the measurer's state from sizeRow, so it assumes measure
                    // ran first on the same measurables.
                    measurer.placeRow(placementScope, measurables)
                }
            },
        )
    }
}
