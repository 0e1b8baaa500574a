package app.toggles

/** A row's switch change handed to the page's callback ([kind] names the lowered class it was). */
class ToggleCallback(private val onChange: (Boolean) -> Unit, @Suppress("unused") private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onChange(checked)
}
