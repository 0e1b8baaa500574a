package nodeupdater

import androidx.compose.runtime.Composer

/** `Updater.set` of the lowered layouts ([updater.ComposeLayoutHelper]) as the chart picker's rows call it. */
object ComposeLayoutHelper {
    fun <T> update(value: T, composer: Composer, block: Any) = updater.ComposeLayoutHelper.set(value, composer, block)
}
