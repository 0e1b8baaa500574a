package o0O0o0o0

import androidx.compose.ui.layout.AlignmentLine

/** `emptyMap()` (no alignment lines) under its obfuscated name. */
object OooOo_2 {
    val OooO: Map<AlignmentLine, Int> = emptyMap()
}
