package runtime

import androidx.compose.runtime.DisposableEffectResult

/** A `DisposableEffect`'s result that saves its state when the effect leaves (the chart's float button position). */
interface Persister : DisposableEffectResult {
    fun save()
    override fun dispose() = save()
}
