package app.selection

/** A choice row's switch: turning it on chooses it ([kind] names the lowered class it was). */
class SelectionCallback(private val onSelect: () -> Unit, @Suppress("unused") private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onSelect()
}
