package helpers

import androidx.compose.runtime.Composer

/** `Updater.set` of the lowered layouts ([updater.ComposeLayoutHelper]) as the chart panel's button body and the device page call it. */
object ComposeLayoutHelper {
    fun <T> updateNode(value: T, composer: Composer, block: Any) = updater.ComposeLayoutHelper.set(value, composer, block)
    fun <T> set(value: T, composer: Composer, block: Any) = updateNode(value, composer, block)
}
