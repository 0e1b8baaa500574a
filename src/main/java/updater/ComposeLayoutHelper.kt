package updater

import androidx.compose.runtime.Composer

/** `Updater.set`: applies [block] with [value] to the current node when the value is new. */
object ComposeLayoutHelper {
    @Suppress("UNCHECKED_CAST")
    fun <V> set(value: V, composer: Composer, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(V) -> Unit)
        }
    }
}
