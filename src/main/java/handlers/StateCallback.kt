package handlers

/** The constraint layout's `onHelpersChanged` under the name the home dashboard's lowered rows import. */
typealias StateCallback = app.compose.joins.ConstraintChangeCallback
