package composables

/** Compose's check that a layout node is emitted under a UI applier (`invalidApplier`). */
typealias ComposablesKt = app.compose.joins.ComposablesKt
