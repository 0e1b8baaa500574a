package o00000O0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

/** Compose UI's composition locals under their obfuscated names. */
object o00oO0O_2 {
    val OooO0o_4 get() = LocalDensity
    val OooOO0o_3 get() = LocalLayoutDirection
}
