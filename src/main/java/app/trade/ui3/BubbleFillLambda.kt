/*
 * Places BubbleBoxWithConstraints inside a BoxWithConstraints layout. All captured values are
 * passed through to it unchanged. The box supplies the constraints scope whose maximum width sets
 * the drag bounds.
 */
package app.trade.ui3

import alignment.AlignmentValues
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.OooO0o_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import layout.BoxWithConstraintsLayout
import androidx.compose.runtime.Composer
import runtime.MutableFloatState
import vector.IconImage

class BubbleFillLambda(
    @JvmField val reservedWidth: Float,
    @JvmField val sidePadding: Float,
    @JvmField val isLoading: Boolean,
    @JvmField val bubbleColor: Long,
    @JvmField val horizontalPadding: Float,
    @JvmField val bubbleSize: Float,
    @JvmField val dismissThreshold: Float,
    @JvmField val onSwiped: () -> Unit,
    @JvmField val offsetState: MutableFloatState,
    @JvmField val content: ComposableLambda,
    @JvmField val icon: IconImage,
    @JvmField val iconTint: Long
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // When the incoming flags show no change and the composer can skip, the box and its
        // content keep their previous output.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val defaultFlingBehavior: FillElement = OooO0o_2.OooO0OO

            val defaultFlingBehavior1 = AlignmentValues.contentAlignment
            // The BubbleBoxWithConstraints instance is wrapped as a composable lambda under a
            // fixed key, so the layout can call it with its scope.
            val objectRef = ComposableLambdaFactory.composableLambda(
                -1396601427, BubbleBoxWithConstraints(
                    this.reservedWidth,
                    sidePadding,
                    isLoading,
                    bubbleColor,
                    horizontalPadding,
                    bubbleSize,
                    dismissThreshold,
                    onSwiped,
                    offsetState,
                    content,
                    icon,
                    iconTint
                ), composer
            )
            // contentAlignment positions the children inside the box.
            BoxWithConstraintsLayout.BoxWithConstraints(defaultFlingBehavior, defaultFlingBehavior1, false, objectRef, composer, 3126, 4)
        }
    }
}
