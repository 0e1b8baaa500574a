package updater

import androidx.compose.runtime.Composer

/** `Updater.set` under the other invented name some lowered rows use ([ComposeLayoutHelper.set]). */
object NodeUpdater {
    fun <V> set(value: V, composer: Composer, block: Function2<*, *, *>) = ComposeLayoutHelper.set(value, composer, block)
}
