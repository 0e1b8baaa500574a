package OoooO0O

import androidx.compose.material3.LocalContentColor

/** material3's `ContentColorKt` under its obfuscated name: `OooO00o_4` is `LocalContentColor`. */
object Oooo000_2 {
    val OooO00o_4 get() = LocalContentColor
}
