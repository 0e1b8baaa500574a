package keyhash

import androidx.compose.runtime.Composer

/** The composite key hash's update ([KeyHashUpdater]) as the device page calls it. */
object CompositeKeyHashes {
    fun update(key: Int, composer: Composer, hash: Int, setter: Any) = KeyHashUpdater.apply(key, composer, hash, setter)
}
