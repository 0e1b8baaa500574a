@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The `Box` measure policy (foundation's cached one) for the lowered `Box` bodies. */
object BoxMeasurePolicyFactory {
    fun create(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** The same as the swipe bubble's labels call it. */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = create(alignment, propagateMinConstraints)

    fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = create(alignment, propagateMinConstraints)

    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = create(alignment, propagateMinConstraints)
}
