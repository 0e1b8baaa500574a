package OooOo

import androidx.compose.runtime.Composer
import keyhash.KeyHashUpdater

/** The lowered layouts' compound-key-hash update under its obfuscated name. */
object OooO0OO_2 {
    fun OooO0OO(key: Int, composer: Composer, hash: Int, setter: Any) = KeyHashUpdater.apply(key, composer, hash, setter)
}
