package OooOo

import androidx.compose.runtime.Composer
import app.compose.joins.CompositeKeyHashes

/** The composite key hash update of a lowered layout node, under its obfuscated name. */
object OooO0OO_2 {
    fun OooO0OO(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) =
        CompositeKeyHashes.setCompositeKeyHash(hash, composer, value, block)
}
