package constraints

/** The constraint layout's content scope, under the name the lowered watchlist screen (`ScreenContent`) takes it by. */
typealias LayoutScope = androidx.constraintlayout.compose.ConstraintLayoutScope
