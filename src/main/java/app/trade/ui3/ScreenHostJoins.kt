@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.trade.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.compose.joins.content
import app.trade.widgets.BackButton
import composable.ComposableLambdaFactory

/** The lowered nodes' composer reads as calls, and the slot table's empty marker, as the screen host's layout spells them. */
fun Composer.compoundKeyHash(): Int = compoundKeyHash
fun Composer.applier(): Any? = applier
fun Composer.changedInt(value: Int): Boolean = changed(value)
val Composer.Companion.EMPTY: Any get() = Composer.Empty

/** `Modifier.constrainAs(ref, block)` called on the layout's scope (the screen host's header and body). */
@Suppress("UNCHECKED_CAST")
fun ConstraintLayoutScope.constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, block: Function1<*, *>): Modifier =
    with(this) { modifier.constrainAs(ref, block as ConstrainScope.() -> Unit) }

/** The screen host's header: at the top of the parent, across it. */
object HeaderConstraints : (ConstrainScope) -> Unit {
    val INSTANCE: (ConstrainScope) -> Unit get() = this
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/** The screen host's body: from under [header] to the bottom of the parent, filling the height between. */
class BelowHeaderConstraints(private val header: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(header.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        height = Dimension.fillToConstraints
    }
}

/** The screen host's toolbar: its back button while [show]. */
object ScreenToolbar {
    @Suppress("UNUSED_PARAMETER")
    fun render(
        show: Boolean, onBack: () -> Unit, modifier: Modifier?, elevated: Boolean, start: Float, top: Float, end: Float,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            if (show) BackButton(onBack)
        }
    }
}

/**
 * Lowered screen host (written from its restart, `ScreenHostRestartLambda`, and its body, `ScaffoldContentLambda`): a
 * material3 scaffold with [topBar] whose content is the body's constraint layout (header, then the scrolling [drawer],
 * [floatingAction], [bottomBar] and [actions]).
 */
object ScreenHost {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(
        showTop: Boolean, topBar: ComposableLambda, showBottom: Boolean, showFab: Boolean, onBack: () -> Unit,
        drawer: ComposableLambda, floatingAction: ComposableLambda, bottomBar: ComposableLambda, actions: ComposableLambda,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1466911937)
        val body = ComposableLambdaFactory.create(
            -1003410296, ScaffoldContentLambda(showTop, showBottom, onBack, drawer, floatingAction, bottomBar, actions), restart,
        )
        restart.content {
            Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding -> body.invoke(padding, currentComposer, 0) }
        }
        restart.endRestartGroup()?.updateScope(
            ScreenHostRestartLambda(
                showTop, topBar, showBottom, showFab, onBack, drawer, floatingAction, bottomBar, actions, changed,
            ) as (Composer, Int) -> Unit
        )
    }
}
