/*
 * Places the children measured by TopAppBarMeasurePolicy. The navigation icon goes at x = 0 and
 * the actions at the right edge, both centred vertically. The title is positioned by the two
 * arrangements.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class TopAppBarPlaceholder(val navPlaceable: Placeable, val layoutHeight: Int, val titlePlaceable: Placeable, val horizontalAlignment: Arrangement.Horizontal, val constraints: Constraints, val actionPlaceable: Placeable, val measureScope: MeasureScope, val verticalAlignment: Arrangement.Vertical, val titleSpacing: Int, val titleBaseline: Int) : Function1<Placeable.PlacementScope, Unit> {

  override fun invoke(scope: Placeable.PlacementScope): Unit {
    val nav = navPlaceable
    val i = nav.height
    val i1 = layoutHeight
    // A layout height of 64 and an icon height of 48 give y = 8; an icon taller than the layout
    // gets a negative y.
    val i2 = (i1 - i) / 2
    var i3 = 0
    with(scope) { nav.placeRelative(0, i2) }
    val center = Arrangement.Center
    val horizontal = horizontalAlignment
    val isCenter = horizontal == center
    val title = titlePlaceable
    val action = actionPlaceable
    val l = constraints
    // Center centres the title across the full maxWidth, not between the icons. End puts it just
    // left of the actions. Any other arrangement starts it at the larger of the title inset and
    // the nav icon's width.
    val i4 = if (isCenter) (l.maxWidth - title.width) / 2
        else if (horizontal == Arrangement.End) l.maxWidth - title.width - action.width
        else max(with(measureScope) { TopAppBarDimens.TitleStartInset.roundToPx() }, nav.width)
    // Vertical arrangements other than Center and Bottom leave the title at y = 0.
    val vertical = verticalAlignment
    if (vertical == center) {
      i3 = (i1 - title.height) / 2
    } else if (vertical == Arrangement.Bottom) {
      val i5 = titleSpacing
      if (i5 == 0) {
        i3 = i1 - title.height
      } else {
        // keeps at least titleSpacing between the title's baseline and the bottom edge
        val i6 = title.height
        // With layout 64, title height 20, baseline 15 and spacing 10, max(0, 5) gives 5, so y =
        // 39 and the baseline sits at 54.
        i3 = i1 - i6 - max(0, i5 - i6 + titleBaseline)
      }
    }
    with(scope) {
      title.placeRelative(i4, i3)
      action.placeRelative(l.maxWidth - action.width, (i1 - action.height) / 2)
    }
  }
}
