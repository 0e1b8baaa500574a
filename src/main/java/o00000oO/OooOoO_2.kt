package o00000oO

/** compose-ui's `SemanticsPropertyReceiver` under its obfuscated name. */
typealias OooOoO_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
