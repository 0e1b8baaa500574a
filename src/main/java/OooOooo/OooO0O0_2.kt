package OooOooo

import androidx.compose.foundation.layout.Arrangement

/** Compose's `Arrangement` under its obfuscated name: `OooO0OO` is `Top`. */
object OooO0O0_2 {
    val OooO0OO: Arrangement.Vertical get() = Arrangement.Top
}
