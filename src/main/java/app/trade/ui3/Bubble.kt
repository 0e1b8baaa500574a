package app.trade.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.compose.joins.content
import vector.IconImage

/** The swipe bubble's knob size (dp). */
val bubbleDimension: Float = 48f

/** The bubble's labels, faded as the knob moves: [SwipeProgressContent] under the name its box calls it by. */
typealias FadingContent = SwipeProgressContent

/** The lowered nodes' `currentCompositeKeyHash`. */
val Composer.currentCompoundKeyHash: Int get() = compoundKeyHash

/** [size] in pixels (`BubbleOutline`'s corner). */
fun Density.toPx(size: Dp): Float = size.toPx()

/**
 * Lowered `Bubble` (written from its restart, `BubbleContent`, and its content, `BubbleFillLambda`): a track of [shape]
 * whose knob ([icon] tinted [iconTint] on [bubbleColor]) is dragged to the right; once past [dismissThreshold] of the
 * track (its width less [reservedWidth] and the [sidePadding]s) it calls [onSwiped] and springs back. The labels
 * ([content], in [contentColor]) fade as the knob moves; while [isLoading] a dotted loader stands in for them.
 */
@Suppress("UNUSED_PARAMETER")
fun Bubble(
    isLoading: Boolean, onSwiped: () -> Unit, modifier: Modifier, shape: Shape, bubbleColor: Long, contentColor: Long,
    icon: IconImage, iconTint: Long, reservedWidth: Float, sidePadding: Float, dismissThreshold: Float,
    content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) {
    val restart = composer.startRestartGroup(-1569211042)
    restart.startReplaceableGroup(-1569210900)
    var offset = restart.rememberedValue()
    if (offset === Composer.Empty) {
        offset = Animatable(0f)
        restart.updateRememberedValue(offset)
    }
    restart.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    val offsetState = offset as runtime.Animatable
    val fill = BubbleFillLambda(
        reservedWidth, sidePadding, isLoading, bubbleColor, sidePadding, bubbleDimension, dismissThreshold, onSwiped,
        offsetState, content, icon, iconTint,
    )
    restart.content {
        Surface(modifier, shape, Color(bubbleColor.toULong()).copy(alpha = 0.12f), Color(contentColor.toULong())) {
            fill.invoke(currentComposer, 0)
        }
    }
    restart.endRestartGroup()?.updateScope(
        BubbleContent(
            isLoading, onSwiped, modifier, shape, bubbleColor, contentColor, icon, iconTint, reservedWidth, sidePadding,
            dismissThreshold, content, changed, defaults,
        )
    )
}
