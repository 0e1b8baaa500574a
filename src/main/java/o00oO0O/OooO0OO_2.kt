package o00oO0O

/** Compose's `Painter` under its obfuscated name. */
typealias OooO0OO_2 = androidx.compose.ui.graphics.painter.Painter
