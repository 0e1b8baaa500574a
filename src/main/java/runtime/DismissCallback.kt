package runtime

import androidx.compose.runtime.DisposableEffectResult

/** A `DisposableEffect`'s result as the profile's dialog code names it: [onConfirm] runs when the effect leaves. */
interface DismissCallback : DisposableEffectResult {
    fun onConfirm()
    override fun dispose() = onConfirm()
}

/** The `DisposableEffect`'s scope as the profile's dialog code names it. */
typealias ComposeSlotSetter = androidx.compose.runtime.DisposableEffectScope
