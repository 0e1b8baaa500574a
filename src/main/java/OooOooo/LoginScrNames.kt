package OooOooo

/** foundation's `PaddingValues` under its obfuscated name (a Scaffold's content padding). */
typealias ooOO_2 = androidx.compose.foundation.layout.PaddingValues
