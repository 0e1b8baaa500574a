package o0O0ooOO

import androidx.compose.runtime.Composer
import app.compose.joins.Updater

/** Compose's `Updater` under its obfuscated name: `OooOOO(value, composer, block)` is `set`. */
object OooOooo_2 {
    fun <T> OooOOO(value: T, composer: Composer, block: Function2<*, T, Unit>) = Updater.set(value, composer, block)
}
