package o000OO

/** Compose's text-input transformation classes under their obfuscated names. */
typealias OoooO0_2 = androidx.compose.ui.text.input.VisualTransformation
typealias OoooO00_2 = androidx.compose.ui.text.input.TransformedText
typealias OooOoO0_2 = androidx.compose.ui.text.input.OffsetMapping
