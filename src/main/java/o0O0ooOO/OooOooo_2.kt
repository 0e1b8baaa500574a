@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0O0ooOO

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** The runtime's `Updater.set(value, block)` on a layout node, under its obfuscated name. */
internal object OooOooo_2 {
    fun <V> OooOOO(value: V, composer: Composer, block: ComposeUiNode.(V) -> Unit) = Updater<ComposeUiNode>(composer).set(value, block)
}
