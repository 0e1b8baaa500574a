package keyhash

import androidx.compose.runtime.Composer

/** A lowered layout's compound key hash update under the name the orders' history card calls ([KeyHashUpdater.apply]). */
object KeyHashUtil {
    fun setKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) = KeyHashUpdater.apply(key, composer, hash, setter)
}
