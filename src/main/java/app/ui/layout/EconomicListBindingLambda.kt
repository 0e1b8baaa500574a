/*
 * Placement lambda that hands a fixed list of measurables to the constraint-layout measurer, which
 * places them. The suppressions let it call the measurer's non-public performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class EconomicListBindingLambda(
    private val measurer: Measurer,
    private val list: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Places the children at the positions solved by the measurer.
        with(measurer) {
            placementScope.performLayout(list)
        }
    }
}
