/*
 * Looks up the current ViewStateHolder for the composer and returns a WindowInsetsState built from
 * that holder's view, remembered so recomposition reuses it while the holder stays the same.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * 记忆化基于 ViewStateHolder.view 的 WindowInsetsState 实例。
 */
class RememberViewHolderLambda(
    arity: Int
) : Lambda<WindowInsetsState>(arity),
    Function3<Modifier, Composer, Int, WindowInsetsState> {
    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): WindowInsetsState {
        val `$this$composed` = p1
        val `$composer` = p2
        `$composer`.startReplaceableGroup(359872873)
        val holder = ViewStateHolder.ViewStateHolderFactory.get(`$composer`)
        // holder 变化时重新创建
        val insetsState = `$composer`.changed(holder)
        var remembered = `$composer`.rememberedValue()
        // The state is rebuilt only on first composition or when the holder changed;
        // endReplaceableGroup must still run before the return so the group started above is
        // closed.
        if (insetsState || remembered === Composer.Empty) {
            val value = WindowInsetsState(holder.view)
            `$composer`.updateRememberedValue(value)
            remembered = value
        }
        val offsetState = remembered as WindowInsetsState
        `$composer`.endReplaceableGroup()
        return offsetState
    }

}
