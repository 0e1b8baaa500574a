package OooOooo

/** foundation's column and box scopes and the measure policy under their obfuscated names. */
typealias OooOOo_2 = androidx.compose.foundation.layout.ColumnScope
typealias OooO0oo_2 = androidx.compose.foundation.layout.BoxScope
typealias o00oO0o_2 = androidx.compose.ui.layout.MeasurePolicy
