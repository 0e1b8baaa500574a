/*
 * Constraint block for the card image that pins its end, top and bottom to the parent and its
 * start to the end of $imageRef; the card fills $imageRef with the title reference.
 */
package app.webinars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainToParentLambda(
    public val `$imageRef`: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(it: ConstrainScope) {
        val `$this$constrainAs`: ConstrainScope = it
        val parent = `$this$constrainAs`.parent
         `$this$constrainAs`.end.linkTo(parent.end)
         `$this$constrainAs`.top.linkTo(parent.top)
         `$this$constrainAs`.bottom.linkTo(parent.bottom)
         `$this$constrainAs`.start.linkTo(`$imageRef`.end)
    }
}
