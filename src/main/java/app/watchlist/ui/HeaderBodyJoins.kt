@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import constraints.LayoutSizer

// The header/body layout `WatchlistContentWrapper` restarts and `WatchlistScreenContent` fills, written from their calls.

/** The composer's key hash under the name the lowered layout nodes read it by. */
val Composer.compositeKeyHash: Int get() = compoundKeyHash

/**
 * Lowered `HeaderBodyLayout(...)`: a constraint layout (its measure policy the first commit's [LayoutMeasurePolicy]) of
 * [topBar] ([headerHeight] high, [margin] at its sides) over [body] scrolled by [scrollState], [overlay] at the bottom and
 * a shadow under the header once the body is scrolled while [showShadow].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun HeaderBodyLayout(
    margin: Dp, topBar: ComposableLambda, body: ComposableLambda, scrollState: ScrollState, modifier: Modifier,
    overlay: Function3<BoxScope, Composer, Int, Unit>?, showShadow: Boolean, headerHeight: Dp, composer: Composer, changed: Int, default: Int,
) {
    val block: @Composable () -> Unit = {
        val density = LocalDensity.current
        val measurer = remember { LayoutSizer(density) }
        val scope = remember { ConstraintLayoutScope() }
        val remeasure = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val tracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val onHelpersChanged = remember { { remeasure.value = !remeasure.value; constraintSet.knownDirty = true } }
        val content = WatchlistScreenContent(tracker, scope, onHelpersChanged, changed, topBar, overlay, showShadow, scrollState, margin, headerHeight, body)
        Layout({ content(currentComposer, 0) }, modifier, LayoutMeasurePolicy(tracker, measurer, constraintSet, remeasure))
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The body below [headerRef], [margin] at its sides, scrolled by [scrollState]. */
class ScrollableBodyContent(
    private val scope: ConstraintLayoutScope, private val bodyRef: ConstrainedLayoutReference, private val headerRef: ConstrainedLayoutReference,
    private val margin: Dp, private val scrollState: ScrollState, private val body: ComposableLambda,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val placed = with(scope) {
                Modifier.constrainAs(bodyRef) {
                    top.linkTo(headerRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin)
                    end.linkTo(parent.end, margin)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            }
            Column(placed.verticalScroll(scrollState)) { body.invoke(currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Lowered `HeaderShadow(modifier)`: a fading shadow under the header. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun HeaderShadow(modifier: Modifier, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        Box(modifier.height(4.dp).background(Brush.verticalGradient(listOf(Color(0x1F000000), Color.Transparent))))
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
