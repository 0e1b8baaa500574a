package app.common

/** Compose's check that a lowered layout node is emitted under a UI applier. */
fun invalidApplier() = applier.ComposeErrorHelper.invalidApplier()
