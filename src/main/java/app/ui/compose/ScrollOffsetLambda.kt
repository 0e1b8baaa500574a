/*
 * Aligns content along one axis within a packed container size and returns the result as a packed
 * offset whose second coordinate is always 0.
 */
package app.ui.compose

import app.theme.AlignmentHolder
import app.ui.pack.OffsetPacking
import app.ui.unit.LayoutDirectionValue
import app.ui.unit.PackedOffset
import app.ui.unit.TimestampHolder
import kotlin.jvm.internal.Lambda

class ScrollOffsetLambda(
    scroller: AlignmentHolder.AxisAligner
) : Lambda<PackedOffset>(2), Function2<TimestampHolder, LayoutDirectionValue, PackedOffset> {
    val scrollState: AlignmentHolder.AxisAligner = scroller

    override fun invoke(
        p1: TimestampHolder,
        directions: LayoutDirectionValue
    ): PackedOffset {
        // 宽度位于打包值的高 32 位
        val containerSize = (p1.packedValue shr 32).toInt()
        // scrollState.align places size 0 within containerSize for the given direction; that
        // position becomes the first packed component.
        return PackedOffset(
            OffsetPacking.pack(scrollState.align(0, containerSize, directions), 0)
        )
    }
}
