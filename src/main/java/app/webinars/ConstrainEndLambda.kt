/*
 * Constraint block that puts the target on the same text baseline as the captured date reference
 * and starts it 10 dp after that reference's end; the card uses it for the time text.
 */
package app.webinars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainEndLambda(
    public val `$dateRef`: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(it: ConstrainScope) {
        val `$this$constrainAs`: ConstrainScope = it
         `$this$constrainAs`.baseline.linkTo(`$dateRef`.baseline)
         `$this$constrainAs`.start.linkTo(`$dateRef`.end, 10.dp)
    }
}
