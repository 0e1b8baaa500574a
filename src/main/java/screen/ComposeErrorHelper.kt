package screen

/** The runtime's error for a node emitted outside a UI applier, as the watchlist's lowered screens call it. */
object ComposeErrorHelper {
    fun invalidApplier() = support.ComposeErrorHelper.reportMissingApplier()
}
