package errors

/** The runtime's "invalid applier" error (lowered `invalidApplier()`). */
fun throwIllegalApplier() = ComposeErrors.invalidApplier()
