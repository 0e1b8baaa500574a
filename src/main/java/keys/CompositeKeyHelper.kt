package keys

import androidx.compose.runtime.Composer

/** The composite key hash of a lowered layout node ([app.compose.joins.CompositeKeyHashes]). */
object CompositeKeyHelper {
    fun applyCompositeKey(hash: Int, composer: Composer, value: Int, block: Any) =
        app.compose.joins.CompositeKeyHashes.setCompositeKeyHash(hash, composer, value, block)
}
