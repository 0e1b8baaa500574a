/*
 * Looks up the current ViewStateHolder and returns a remembered WindowInsetsState built from the
 * holder's offset rather than its view, under the same group key 359872873.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class RememberViewOffsetLambda(
    bars: Int
) : Lambda<WindowInsetsState>(bars), Function3<Modifier, Composer, Int, WindowInsetsState> {


    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): WindowInsetsState {
        val `$this$composed` = p1
        val `$composer` = p2
        `$composer`.startReplaceableGroup(359872873)
        val holder = ViewStateHolder.ViewStateHolderFactory.get(`$composer`)
        val insetsState = `$composer`.changed(holder)
        var remembered = `$composer`.rememberedValue()
        // Recreated on first composition or when the lookup yields a different holder; otherwise
        // the existing state is reused.
        if (insetsState || remembered === Composer.Empty) {
            remembered = WindowInsetsState(holder.offset)
            `$composer`.updateRememberedValue(remembered)
        }
        val offsetState = remembered as WindowInsetsState
        `$composer`.endReplaceableGroup()
        return offsetState
    }
}
