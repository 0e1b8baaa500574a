/*
 * Placement block that ImageRowMeasurePolicy passes to layout(); it forwards the placement scope
 * and the measurables it was built with to the measurer that sized the layout.
 */
package app.webinars

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import o0000o0o.Oooo0O0_2

class ImageRowPlaceLambda(
    public final val measurer: Oooo0O0_2,
    public final val measurables: List<Measurable>
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(`$this$layout`: Placeable.PlacementScope) {
        measurer.OooO0oo(`$this$layout`, measurables)
    }
}
