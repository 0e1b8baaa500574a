@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package constraint

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// The same constraintlayout-compose names under those the trade screens' lowered constraint blocks call
// (app.trade.ui2.ParentConstraintBlock, SpreadConstraintBlock, LayoutMeasurePolicy).
typealias HorizontalLinker = AnchorLinker
typealias VerticalLinker = AnchorLinker
typealias LayoutReference = ConstrainedLayoutReference
typealias MeasureStrategy = LayoutAlignment

@Suppress("FunctionName")
fun DimensionSpec(value: Any?, name: String): Dimension = ConstraintExtra(value, name)
