package errors

/** The runtime's error for a node emitted outside a UI applier. */
object ComposeErrors {
    fun invalidApplier() = support.ComposeErrorHelper.reportMissingApplier()
}
