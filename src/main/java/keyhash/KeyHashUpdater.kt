@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package keyhash

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** A lowered layout's compound key hash: remembered, then set on the node through [setter] (`ComposeUiNode.SetCompositeKeyHash`). */
object KeyHashUpdater {
    fun apply(key: Int, composer: Composer, hash: Int, setter: Any) {
        composer.updateRememberedValue(key)
        composer.apply(hash, setter as ComposeUiNode.(Int) -> Unit)
    }

    fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) = apply(key, composer, hash, setter)
    fun update(key: Int, composer: Composer, hash: Int, setter: Any) = apply(key, composer, hash, setter)
}
