/*
 * Adapts Compose animation calls to flattened signatures: a tween builder, an easing getter, a
 * float animation state and a packed Offset. The composable wrapper casts its @Composable lambda
 * to a (Composer, Int) function and calls it with the caller's composer and 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OooOoO0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/** Compose animation (and geometry) names under their obfuscated names. */
typealias OooOO0o_2<T> = AnimationSpec<T>

/** `tween(durationMillis, delayMillis, easing)`; a set bit of [default] means that parameter takes its default. */
object OooOOO0_2 {
    // Only bit 2 of default is read. E.g. default 2 gives tween(d, 0, easing), while 0 keeps
    // delayMillis. Duration and easing are always used as given.
    fun <T> OooO0OO(durationMillis: Int, delayMillis: Int, easing: Easing, default: Int): AnimationSpec<T> =
        tween(durationMillis, if (default and 2 != 0) 0 else delayMillis, easing)
}

object OooOooO_2 {
    /**
     * FastOutLinearInEasing, read through a getter on each access.
     */
    val OooO0OO: Easing get() = FastOutLinearInEasing
}

/** Lowered `animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener)`. */
object OooO0oO_2 {
    /**
     * changed and default are ignored. Visibility threshold is not a parameter, so
     * animateFloatAsState uses its own default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0O0(
        targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, finishedListener: ((Float) -> Unit)?,
        composer: Composer, changed: Int, default: Int,
    ): State<Float> {
        val block: @Composable () -> State<Float> = { animateFloatAsState(targetValue, animationSpec, label = label, finishedListener = finishedListener) }
        return (block as (Composer, Int) -> State<Float>)(composer, 0)
    }
}

/** `Offset(x, y)`, packed. */
object OooOOOO_2 {
    /**
     * packedValue holds both floats in one Long, so an Offset crosses the call unboxed.
     */
    fun OooO0OO(x: Float, y: Float): Long = Offset(x, y).packedValue
}
