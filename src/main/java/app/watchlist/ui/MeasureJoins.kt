@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import app.compose.joins.measureLayout
import constraints.LayoutAlignment
import constraints.LayoutSizer

// The constraint layout's measurer under the names the watchlist's measure policies call (`ItemMeasurePolicy`,
// `LayoutMeasurePolicy`): the size comes packed (width high, height low).

fun LayoutSizer.performMeasure(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: LayoutAlignment, measurables: List<Measurable>): Long =
    measurer.measureLayout(constraints.value, layoutDirection, constraintSet, measurables)

fun LayoutSizer.measure(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: LayoutAlignment, measurables: List<Measurable>): Long =
    performMeasure(constraints, layoutDirection, constraintSet, measurables)

fun LayoutSizer.placeChildren(scope: Placeable.PlacementScope, measurables: List<Measurable>) = OooO0oo(scope, measurables)

/** `layout(width, height)` with no alignment lines, its placement taking the scope as its argument. */
fun MeasureScope.layout(width: Int, height: Int, @Suppress("UNUSED_PARAMETER") lines: Alignment.Companion, placementBlock: (Placeable.PlacementScope) -> Unit): MeasureResult =
    layout(width, height) { placementBlock(this) }
