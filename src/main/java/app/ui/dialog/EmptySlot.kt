package app.ui.dialog

object EmptySlot : () -> Unit {
    override fun invoke() {}
}
