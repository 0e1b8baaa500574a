package layouthelper

import androidx.compose.runtime.Composer

/** The trade rows' `Updater.set` on the current node ([updater.ComposeLayoutHelper.set]). */
object ComposeLayoutHelper {
    fun <T> applyUpdate(value: T, composer: Composer, block: Any) = updater.ComposeLayoutHelper.set(value, composer, block)
}
