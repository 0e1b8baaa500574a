/*
 * Constraint block that starts the target at the parent's start edge directly under the captured
 * reference's bottom, with no margin; the card uses it to put the footer below the title.
 */
package app.webinars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainStartLambda(
    public val `$imageRef`: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(it: ConstrainScope) {
        val `$this$constrainAs`: ConstrainScope = it
         `$this$constrainAs`.start.linkTo(`$this$constrainAs`.parent.start)
         `$this$constrainAs`.top.linkTo(`$imageRef`.bottom)
    }
}
