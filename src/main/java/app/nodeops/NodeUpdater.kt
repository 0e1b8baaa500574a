package app.nodeops

import androidx.compose.runtime.Composer

/** A lowered layout node's composite key hash ([keyhash.KeyHashUpdater]). */
object NodeUpdater {
    fun applyKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) = keyhash.KeyHashUpdater.apply(key, composer, hash, setter)
}
