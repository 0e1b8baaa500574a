package o000000O

/** Compose's `ContentScale` under its obfuscated name. */
typealias OooOO0_2 = androidx.compose.ui.layout.ContentScale
