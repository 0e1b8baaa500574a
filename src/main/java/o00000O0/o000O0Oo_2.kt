package o00000O0

/** The constraint layout's `onHelpersChanged` ([app.compose.joins.ConstraintChangeCallback]) under its obfuscated name. */
typealias o000O0Oo_2 = app.compose.joins.ConstraintChangeCallback
