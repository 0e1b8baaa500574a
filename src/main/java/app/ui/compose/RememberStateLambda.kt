/*
 * Returns a WindowInsetsState built from stateHolder, remembered inside a replaceable group so
 * repeated calls during recomposition get one instance back.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class RememberStateLambda(
    val stateHolder: SpacerComposable
) : Lambda<WindowInsetsState>(3), Function3<Modifier, Composer, Int, WindowInsetsState> {


    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): WindowInsetsState {
        val `$this$composed` = p1
        val `$composer` = p2
        `$composer`.startReplaceableGroup(-1415685722)
        val stateHolder = this.stateHolder
        val insetsState = `$composer`.changed(stateHolder)
        var value = `$composer`.rememberedValue()
        // A new state is created on first composition (Composer.Empty) or when changed reports a
        // different stateHolder; otherwise the stored instance is returned.
        if (insetsState || value === Composer.Empty) {
            value = WindowInsetsState(stateHolder)
            `$composer`.updateRememberedValue(value)
        }
        val offsetState = value as WindowInsetsState
        `$composer`.endReplaceableGroup()
        return offsetState
    }
}
