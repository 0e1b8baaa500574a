package app.alert.content

// A no-op callback.
object UnitSupplier : () -> Unit {

    override fun invoke() = Unit

}
