/*
 * Constraint block for the title that starts it at the parent's start, 6 dp below the bottom of
 * $imageRef and 6 dp before the start of $dateRef.
 */
package app.webinars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class ConstrainSpreadLambda(
    public val `$imageRef`: ConstrainedLayoutReference,
    public val `$dateRef`: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(it: ConstrainScope) {
        val `$this$constrainAs`: ConstrainScope = it
         `$this$constrainAs`.start.linkTo(`$this$constrainAs`.parent.start)
         `$this$constrainAs`.top.linkTo(`$imageRef`.bottom, 6.dp)
         `$this$constrainAs`.end.linkTo(`$dateRef`.start, 6.dp)
         // fillToConstraints sets the width to the gap between the start and end links instead of
         // the content's own width.
         `$this$constrainAs`.width = Dimension.fillToConstraints
    }
}
