@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0O0ooOO

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import updater.ComposeLayoutHelper

/** `Size(width, height)` (packed) and the lowered layouts' `Updater.set`, under their obfuscated names. */
object OooOooo_2 {
    fun OooO0Oo(width: Float, height: Float): Long = Size(width, height).packedValue

    fun <T> OooOOO(value: T, composer: Composer, setter: Any) = ComposeLayoutHelper.set(value, composer, setter)
}

/** Kotlin's `Continuation` under its obfuscated name. */
typealias OooO0oo_2<T> = kotlin.coroutines.Continuation<T>
