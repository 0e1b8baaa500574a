package composeerrors

/** Compose's check that a layout node is emitted under a UI applier (`invalidApplier`, `fail`). */
object ComposeErrorHelper {
    fun invalidApplier() = app.compose.joins.ComposablesKt.invalidApplier()
    fun fail() = invalidApplier()
}
