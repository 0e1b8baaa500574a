/*
 * Click handler for the start segment: it reports true only when the switch is enabled and
 * unchecked.
 */
package app.trade.ui3

class ToggleClickHandler(
    val isTrackEnabled: Boolean,
    val isThumbChecked: Boolean,
    val onSwitchChecked: (Boolean) -> Unit,
): () -> Unit {
    override fun invoke(): Unit {
        if (isTrackEnabled && !isThumbChecked) {
            onSwitchChecked(true)
        }
    }
}
