@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package updater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** `Updater.set` of the lowered layouts: sets [value] on the current node through [block] (a `ComposeUiNode` setter) when it changed. */
object ComposeLayoutHelper {
    fun <T> set(value: T, composer: Composer, block: Any) = Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(T) -> Unit)

    fun <T> setColumnContent(value: T, composer: Composer, block: Any) = set(value, composer, block)

    fun <T> setNode(value: T, composer: Composer, block: Any) = set(value, composer, block)

    fun <T> update(value: T, composer: Composer, block: Any) = set(value, composer, block)
}
