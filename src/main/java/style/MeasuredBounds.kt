package style

/** A working order card's measured height (kept by `StateUpdateAction`, read as the sub-order indicator's gap). */
typealias MeasuredBounds = androidx.compose.ui.unit.Dp
