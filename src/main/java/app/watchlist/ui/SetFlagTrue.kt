/*
 * Sets the captured boolean state to true each time it is invoked.
 */
package app.watchlist.ui

import androidx.compose.runtime.MutableState

class SetFlagTrue(val flag: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        flag.value = true
    }
}
