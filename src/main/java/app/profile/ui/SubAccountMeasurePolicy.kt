/*
 * Measures and places child layouts by passing both steps to one LayoutSizer. The measure pass
 * reads two states so their changes schedule remeasurement, asks the sizer for a size packed into
 * one Long, unpacks width and height, and hands over a placement block that gives the same sizer
 * the same measurables in the later placement step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.ui.layout.LayoutAlignment
import app.ui.layout.LayoutSizer

internal class SubAccountMeasurePolicy( // LoginStatusRow creates it
    private val itemsState: MutableState<*>,
    private val algorithm: LayoutSizer,
    private val alignment: LayoutAlignment,
    private val heightState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // State reads make changes to these states trigger remeasurement.
        val itemsVal = itemsState.value
        val metrics = algorithm.computeSize(
            constraints = constraints,
            layoutDir = layoutDirection,
            alignment = alignment,
            measurables = measurables,
        )
        // The high 32 bits hold the width: a packed value of 0x0000006400000032 gives 100.
        val widthPx = (metrics shr 32).toInt()
        // The low 32 bits hold the height: the same packed value gives 50.
        val heightPx = (metrics and 0xFFFFFFFFL).toInt()
        val heightVal = heightState.value
        return layout(
            width = widthPx,
            height = heightPx,
            alignmentLines = emptyMap(),
            placementBlock = SubAccountPlacementLambda(algorithm, measurables)
        )
    }

    /**
     * Captures the measurables from this measure call, so placement works on the list that was
     * just sized.
     */
    private class SubAccountPlacementLambda(
        private val algorithm: LayoutSizer,
        private val measurables: List<Measurable>
    ) : Function1<Placeable.PlacementScope, Unit> {

        override fun invoke(placementScope: Placeable.PlacementScope) {
            algorithm.placeItems(placementScope, measurables)
        }

    }
}
