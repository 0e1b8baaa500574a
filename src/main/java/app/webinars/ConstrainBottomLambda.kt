/*
 * Constraint block that pins the target's top and start edges to its parent's, putting it in the
 * top-left corner; the card uses it for the date text.
 */
package app.webinars

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object ConstrainBottomLambda : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(it: ConstrainScope) {
        val `$this$constrainAs`: ConstrainScope = it
        val parent = `$this$constrainAs`.parent
         `$this$constrainAs`.top.linkTo(parent.top)
         `$this$constrainAs`.start.linkTo(parent.start)
    }
}
