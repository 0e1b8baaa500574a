/*
 * Passes firstValue or secondValue, chosen by useFirst, together with the state's current text to
 * the two-string callback.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ValueSelectorAction constructor(
    private val callback: Function2<String, String, Unit>,
    private val useFirst: Boolean,
    private val firstValue: String,
    private val secondValue: String,
    private val state: MutableState<String>,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        val primary = if (useFirst) firstValue else secondValue
        // The state is read at click time, so the callback gets the latest text and not the text
        // held when the action was built.
        callback.invoke(primary, state.value)
        return Unit
    }
}
