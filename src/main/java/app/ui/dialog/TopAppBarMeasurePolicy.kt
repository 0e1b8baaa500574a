/*
 * Measures a top app bar whose three children are found by layoutId: navigationIcon, actionIcons
 * and title. The placeables go to TopAppBarPlaceholder for positioning. The icons are measured
 * first because the title may only use the width they leave. The layout's width is maxWidth and
 * its height is contentPadding rounded.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class TopAppBarMeasurePolicy(val contentPadding: Float, val horizontalAlignment: Arrangement.Horizontal, val verticalAlignment: Arrangement.Vertical, val titleSpacing: Int) : MeasurePolicy {

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // first throws if no child carries this layoutId, so all three ids must be present.
    val navPlaceable = measurables.first { it.layoutId == "navigationIcon" }
        .measure(constraints.copy(minWidth = 0))
    val actionPlaceable = measurables.first { it.layoutId == "actionIcons" }
        .measure(constraints.copy(minWidth = 0))
    // With maxWidth 360, a 48 px nav icon and 96 px of actions, the title may use 216. Icons wider
    // than 360 leave it 0, and an unbounded maximum passes through as is.
    val i: Int = if (constraints.maxWidth == Int.MAX_VALUE) constraints.maxWidth else {
        val w = constraints.maxWidth - navPlaceable.width - actionPlaceable.width
        if (w < 0) 0 else w
    }
    val titlePlaceable = measurables.first { it.layoutId == "title" }
        .measure(constraints.copy(minWidth = 0, maxWidth = i))
    val baseline = titlePlaceable.get(FirstBaseline)
    // Int.MIN_VALUE means the title has no first baseline
    val i1 = if (baseline != Int.MIN_VALUE) titlePlaceable.get(FirstBaseline) else 0
    val i2 = contentPadding.roundToInt()
    val i3 = constraints.maxWidth
    val i4 = titleSpacing
    val horizontal = horizontalAlignment
    val vertical = verticalAlignment
    val placement = TopAppBarPlaceholder(navPlaceable, i2, titlePlaceable, horizontal, constraints, actionPlaceable, this, vertical, i4, i1)
    return layout(i3, i2, emptyMap(), placement)
  }
}
