package OooOooo

/** foundation's `BoxScope` under its obfuscated name. */
typealias OooO0oo_2 = androidx.compose.foundation.layout.BoxScope
