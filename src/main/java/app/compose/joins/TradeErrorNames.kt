package composeerrors

/** Compose's check that a layout node is emitted under a UI applier (`invalidApplier`). */
typealias ComposeErrorHelper = app.compose.joins.ComposablesKt
