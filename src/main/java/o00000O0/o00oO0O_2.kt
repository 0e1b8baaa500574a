package o00000O0

import androidx.compose.ui.platform.LocalLayoutDirection

/** Compose's `CompositionLocalsKt` (ui.platform) under its obfuscated name: `OooOO0o_3` is `LocalLayoutDirection`. */
object o00oO0O_2 {
    val OooOO0o_3 get() = LocalLayoutDirection
}
