/*
 * No-argument action whose behaviour depends on mode. Mode 0 runs a ReloadWebViewAction and then
 * sets the shared state to false. Any other mode passes the state's current text to a one-argument
 * callback.
 */
package app.chart.compose

import kotlin.Function
import kotlin.Unit
import app.compose.joins.INSTANCE
import com.jaltaren.am.chart.ReloadWebViewAction
import functions.ComposeFunction0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class TextFieldAction(
    private val callback: Function<*>,
    private val state: MutableState<Any?>,
    private val mode: Int
) : Lambda<Any?>(0), ComposeFunction0<Any?> {
    override fun invoke(): Any? {
        // callback must match mode, or the cast throws ClassCastException.
        when (mode) {
            0 -> {
                (callback as ReloadWebViewAction).invoke()
                state.value = false
            }
            else -> {
                // A null value is replaced by an empty string before the call, so the callback
                // never receives null.
                val value = state.value as String?
                (callback as Function1<String, *>).invoke(value ?: "")
            }
        }
        return Unit.INSTANCE
    }
}
