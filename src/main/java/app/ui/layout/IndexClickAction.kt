/*
 * Binds one fixed index so that a no-argument callback reports it to onSelect.
 */
package app.ui.layout

class IndexClickAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val int: Int = index
        onSelect(int)
    }
}
