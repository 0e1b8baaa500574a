package foundation

/** Compose's padding values and `value.sp` (unboxed, [ui.TextUnits]) under the names the trending page imports. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias SpUnits = ui.TextUnits

/** Lowered `Image(...)` ([app.compose.joins.ImageKt]) under the name the watchlist add page's tags import. */
typealias Images = app.compose.joins.ImageKt
