/*
 * Lays children out in a grid of equal-width columns, filling each row from left to right.
 * Measuring fixes every child's width to one column's share and records the tallest child in each
 * row. Placing reuses those row heights, so all items in a row share one top edge. The layout
 * takes the full max width, and its height is the sum of the row heights capped at the max height.
 */
package app.banner

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

internal class GridMeasurePolicy(val columns: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {

        // Rounding up counts a partial last row, so 5 children in 2 columns give 3 rows.
        val rowCount = ceil(measurables.size.toDouble() / columns).toInt()
        // Integer division drops the remainder, so a width of 100 over 3 columns gives 33-pixel
        // columns.
        val colWidth = constraints.maxWidth / columns

        val placeables = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = colWidth, maxWidth = colWidth))
        }

        val columnHeights = Array(columns) { 0 }

        // height of each row; the last row's height is stored after the loop
        var rowMaxHeights = Array(rowCount) { 0 }
        var rowIndex = 0
        var rowMaxHeight = 0

        placeables.forEachIndexed { index, placeable ->
            val column = index % columns
            // Index 0 opens the first row, and there is no earlier row height to store yet.
            if (index != 0 && column == 0) {
                // a new row starts: store the finished row's height
                rowMaxHeights[rowIndex] = rowMaxHeight
                rowIndex++
                rowMaxHeight = placeable.height
            } else {
                if (rowMaxHeight < placeable.height) {
                    rowMaxHeight = placeable.height
                }
            }
            columnHeights[column] = columnHeights[column] + placeable.height
        }
        // With no children rowCount is 0 and the array is empty, so this write would throw.
        if (rowCount > 0) {
            rowMaxHeights[rowIndex] = rowMaxHeight
        }

        val mainAxisSize = rowMaxHeights.sum()
        // Only the reported height is capped; children below it are still placed.
        val crossAxisSize = minOf(mainAxisSize, constraints.maxHeight)
        val crossAxisSize2 = constraints.maxWidth

        return layout(crossAxisSize2, crossAxisSize) {

            // next y position in each column
            val columnRowYPositions = Array(columns) { 0 }
            var rowIndex = 0
            placeables.forEachIndexed { index, placeable ->
                val column = index % columns

                placeable.place(colWidth * column, columnRowYPositions[column])

                // The row is tracked with the same column-zero rule as in measuring, so
                // rowMaxHeights lines up with the rows here.
                if (index != 0 && column == 0) {
                    rowIndex++
                }

                // move the column's y offset down by the current row's height
                columnRowYPositions[column] =
                    rowMaxHeights[rowIndex] + columnRowYPositions[column]
            }
        }
    }
}
