package foundation

/** Compose's padding values and `value.sp` (unboxed, [ui.TextUnits]) under the names the trending page imports. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias SpUnits = ui.TextUnits
