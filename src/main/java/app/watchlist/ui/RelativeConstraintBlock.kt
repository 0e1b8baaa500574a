/*
 * Constraint block that places a composable between two refs: its start 16 after startRef's end
 * and its end 16 before endRef's start, with top and bottom tied to the parent.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import constraints.ConstrainScope
import constraints.ContentSlot
import constraints.DimensionSpec

internal class RelativeConstraintBlock(
    private val startRef: ContentSlot,
    private val endRef: ContentSlot
) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.link(startRef.end, 16f)
        // The horizontal links use the stored refs, while the vertical links use the parent refs
        // taken from constrainAs.
        val refs = constrainAs.refs
        constrainAs.top.link(refs.top)
        constrainAs.bottom.link(refs.bottom)
        val end = constrainAs.end
        val startReference = endRef.start
        end.link(startReference, 16f)
        constrainAs.centerHorizontally(DimensionSpec(null, "spread"))
    }
}
