/*
 * Gives animateContentSize another name.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** animation's `Modifier.animateContentSize(animationSpec)` under its obfuscated name. */
object OooO0O0_2 {
    /**
     * Modifiers are immutable, so this returns a new chain and leaves the given one unchanged.
     */
    fun OooO00o(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>): Modifier = modifier.animateContentSize(animationSpec)
}
