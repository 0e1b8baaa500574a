package o0000O0O

import androidx.compose.ui.text.font.FontWeight

/** compose-ui's `FontWeight` under the obfuscated name the lowered dialogs use; `OooOOO_3` is `FontWeight.Medium`. */
typealias OooOOO_2 = FontWeight

val FontWeight.Companion.OooOOO_3: FontWeight get() = FontWeight.Medium
