@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o00Ooo

import androidx.compose.ui.geometry.Size

/** A packed `Size`'s width and height, under their obfuscated names. */
object OooO0o_2 {
    fun OooO0O0(size: Long): Float = Size(size).height

    fun OooO0Oo(size: Long): Float = Size(size).width
}
