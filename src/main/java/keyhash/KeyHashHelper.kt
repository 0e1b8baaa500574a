package keyhash

import androidx.compose.runtime.Composer

/** [KeyHashUpdater.apply] under the name the order detail calls it by. */
object KeyHashHelper {
    fun setKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) = KeyHashUpdater.apply(key, composer, hash, setter)
}
