/*
 * Returns a default float spring for any transition segment; the segment and Int arguments are
 * unused.
 */
package app.soltazo

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

object SoltaZoAnimateFloat : Function3<Transition.Segment<*>, Composer, Int, SpringSpec<Float>> {
    override fun invoke(
        p0: Transition.Segment<*>,
        p1: Composer,
        p2: Int
    ): SpringSpec<Float> {
        // Start and end group calls must stay paired, or the composer's groups are left
        // unbalanced.
        p1.startReplaceableGroup(-1270666230)
        val spec = spring<Float>()
        p1.endReplaceableGroup()
        return spec
    }
}
