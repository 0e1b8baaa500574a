@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

/** The runtime's error for a node emitted outside a UI applier. */
object ComposeErrorHelper {
    fun reportMissingApplier(): Unit = androidx.compose.runtime.invalidApplier()
    fun invalidApplier(): Unit = reportMissingApplier()
}
