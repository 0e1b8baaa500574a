package OooOooo

/** foundation's `RowScope` under its obfuscated name (a button's content receives it). */
typealias o00oO0O_2 = androidx.compose.foundation.layout.RowScope
