/*
 * Wraps a ToggleHandler as a no-argument callback that hands it the opposite of the captured
 * value.
 */
package app.watchlist.ui

import app.callback.ToggleHandler
import kotlin.jvm.internal.Lambda

internal class NegateToggleAction(
    private val setter: ToggleHandler,
    private val value: Boolean
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        setter.invoke(!value)
    }
}
