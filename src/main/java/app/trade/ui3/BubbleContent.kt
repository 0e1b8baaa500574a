/*
 * Restarts Bubble when its scope is recomposed. It replays every argument captured from the
 * earlier call, with change flags updated by ComposeFlags.
 */
package app.trade.ui3

import androidx.compose.ui.Modifier
import gestures.ComposeFlags
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import vector.IconImage

class BubbleContent(
    @JvmField val isLoading: Boolean,
    @JvmField val onSwiped: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val bubbleColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val icon: IconImage,
    @JvmField val iconTint: Long,
    @JvmField val reservedWidth: Float,
    @JvmField val sidePadding: Float,
    @JvmField val dismissThreshold: Float,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Recomposes Bubble with the arguments captured from the previous call
    override fun invoke(composer: Composer, i: Int) {
        // The captured changed flags get the low bit ORed in before they are updated. The defaults
        // flags are updated without that bit.
        val i2 = ComposeFlags.updateChangedFlags(changed or 1)
        val i3 = ComposeFlags.updateChangedFlags(defaults)

        val composableLambda = content
        val function0 = onSwiped
        val f = reservedWidth
        val f1 = sidePadding

        // The arguments keep the same order as the original Bubble call.
        Bubble(
            isLoading, function0, modifier, shape, bubbleColor, contentColor, icon, iconTint, f, f1,
            dismissThreshold, composableLambda, composer, i2, i3
        )
    }
}
