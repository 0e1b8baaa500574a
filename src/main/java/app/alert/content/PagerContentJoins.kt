@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alert.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import alignment.AlignmentHolder
import app.compose.joins.constrainAs
import kotlin.jvm.internal.Lambda
import node.ComposeFactoryHolder

// The names [PagerContentLambda] (a constraint layout's body of three stacked boxes) calls that no file held, written
// from its calls: the scope's key and constraint modifier, the node setters and alignments under its names, and the
// boxes' constraint blocks.

/** The scope's helpers hash: a change while composing asks for a new measure. */
val ConstraintLayoutScope.scopeKey: Int get() = helpersHashCode

/** `Modifier.constrainAs(ref, block)` in this scope. */
fun ConstraintLayoutScope.layoutContent(modifier: Modifier, ref: ConstrainedLayoutReference, block: Any): Modifier =
    constrainAs(modifier, ref, block as Function1<*, *>)

/** Whether the composer has a node to emit into (its applier's current node). */
fun Composer.getCurrentNode(): Any? = applier.current

fun Composer.recordEffect(effect: Function0<*>) = recordSideEffect { effect.invoke() }

val Composer.Companion.composerEmpty: Any get() = Composer.Empty

/** The UI node's constructor and setters under the names the pager content reads them by. */
val ComposeFactoryHolder.ComposeFactories.Constructor: () -> Any get() = constructor
val ComposeFactoryHolder.ComposeFactories.MD5: Function2<*, *, *> get() = setMeasurePolicy
val ComposeFactoryHolder.ComposeFactories.SHA1: Function2<*, *, *> get() = setResolvedCompositionLocals
val ComposeFactoryHolder.ComposeFactories.TIMESTAMP: Function2<*, *, *> get() = setCompositeKeyHash
val ComposeFactoryHolder.ComposeFactories.MAGIC: Function2<*, *, *> get() = setModifier

/** The boxes' alignments: top start (a `Box`'s default), top centre, centre. */
object PagerAlignments {
    val METADATA: Alignment get() = Alignment.TopStart
    val Top: Alignment get() = Alignment.TopCenter
    val Center: Alignment get() = Alignment.Center
}

val AlignmentHolder.Alignment: PagerAlignments get() = PagerAlignments

/** The first box: from the top down to [next], filling that height. */
class ContentSlotLambda(private val next: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(next.top)
        width = Dimension.matchParent
        height = Dimension.fillToConstraints
    }
}

/** The second box: right above [next]. */
class ContentSlotLambda2(private val next: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(next.top)
        width = Dimension.matchParent
    }
}

/** The last box: at the bottom. */
object ContentSlotLambda3 {
    val defaultContent: (ConstrainScope) -> Unit = { scope -> with(scope) { bottom.linkTo(parent.bottom); width = Dimension.matchParent } }
}
