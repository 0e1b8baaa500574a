package constraints

import androidx.constraintlayout.compose.Dimension

// constraintlayout-compose under the names the watchlist's column rows' constraint blocks import (`app.watchlist.ui`).

/** A child's reference. */
typealias ContentSlot = androidx.constraintlayout.compose.ConstrainedLayoutReference

/** `Dimension` by value and symbol ("spread": fill to constraints). */
fun DimensionSpec(value: androidx.compose.ui.unit.Dp?, symbol: String?): Dimension = o0000o0o.OooOo_2(value, symbol)
