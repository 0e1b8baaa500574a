/*
 * Exposes foundation layout pieces, namely Box measure policies, an empty Box, a row measure
 * policy, spacedBy arrangements and fixed alignments, through flat functions and getters. The two
 * composable calls share one pattern: a @Composable lambda is cast to (Composer, Int) and run with
 * the caller's composer and 0 as flags, so the composition happens in the caller's composer. The
 * changed arguments are accepted only to match the call shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OooOooo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import box.BoxMeasurePolicyFactory

/** foundation's `Box` (its measure policy, and the empty `Box(modifier)`) under their obfuscated names. */
object OooO0o_2 {
    /**
     * Passes both arguments unchanged to BoxMeasurePolicyFactory.create.
     */
    fun OooO0o0(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxMeasurePolicyFactory.create(alignment, propagateMinConstraints)

    /**
     * Calls Box(modifier) with no content, so only the modifier shapes what is laid out.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(modifier: Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Box(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Lowered `rowMeasurePolicy(horizontalArrangement, verticalAlignment)`. */
object o00ooo_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0O0(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        // rowMeasurePolicy is called inside the cast lambda so that it runs in the caller's
        // composition.
        val block: @Composable () -> MeasurePolicy = { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        return (block as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}

/** `Arrangement.spacedBy(space, alignment)` as lowered (`SpacedAligned(space, rtlMirror, alignment)`), the space in dp. */
object OooO0O0_2 {
    /**
     * rtlMirror is ignored: spacedBy builds its arrangement from the space in dp and the
     * alignment; e.g. 8f gives 8.dp between items.
     */
    @Suppress("UNUSED_PARAMETER")
    fun OooOO0_2(space: Float, rtlMirror: Boolean, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

    /** `Arrangement.Top`. */
    val OooO0OO: Arrangement.Vertical get() = Arrangement.Top

    /** `Arrangement.SpaceEvenly`. */
    val OooO0o: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceEvenly
}

/** The start alignment `spacedBy` lines items up by. */
object OooO0OO_2 {
    /**
     * Alignment.Start, read through a getter on each access.
     */
    val OooO: Alignment.Horizontal get() = Alignment.Start
}
