@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o000oOoO

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Compose's effects under their obfuscated names. */
object Oooo0oO_2 {
    /** Lowered `LaunchedEffect(key1, block)`; [block] is a lowered suspend lambda (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    fun OooO0o0(key1: Any?, composer: Composer, block: Function2<Any?, Any?, Any?>) {
        val effect: @Composable () -> Unit = {
            LaunchedEffect(key1) { suspendCoroutineUninterceptedOrReturn<Unit> { c -> block(this, c as Continuation<Any?>) } }
        }
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Lowered `DisposableEffect(key1, effect)`. */
    @Suppress("UNCHECKED_CAST")
    fun OooO0O0(key1: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) {
        val block: @Composable () -> Unit = { DisposableEffect(key1) { effect(this) } }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `createCompositionCoroutineScope` (what `rememberCoroutineScope` remembers). */
    fun OooO0o(composer: Composer): CoroutineScope = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}

/** The remembered holder of a composition's coroutine scope ([OooO]): cancelled when the composition forgets it. */
class OooOoO_2(val OooO: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = OooO.cancel()
    override fun onAbandoned() = OooO.cancel()
}
