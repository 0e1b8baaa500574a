package androidx.compose.ui

/** `Modifier` under its obfuscated name. */
typealias OooO0o_2 = Modifier
