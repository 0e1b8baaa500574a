/*
 * Implements a one-argument function whose behavior is picked by kind at construction, with target
 * and data cast to the types each branch needs. Kind 0 acts as a keyboard action: it hides the
 * keyboard if one was given and clears focus. Kind 1 takes a query string, stores it in the shared
 * state and then hands it to the change function.
 */
package app.alert.content

import androidx.compose.runtime.MutableState
import app.watchlist.ui.NullReturningLambda
import com.jaltaren.am.home.forex.QueryChangeFunction
import androidx.compose.ui.focus.FocusManager as FocusController
import androidx.compose.foundation.text.KeyboardActionScope as ImeActionScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import androidx.compose.ui.platform.SoftwareKeyboardController as SoftwareKeyboard

class ListItemClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as ImeActionScope
                (target as SoftwareKeyboard?)?.hide()
                (data as FocusController).clearFocus(false)
                return Unit
            }
            1 -> {
                // The state is written before the change function runs.
                val query = value as String
                (data as MutableState<String>).value = query
                (target as QueryChangeFunction).invoke(query)
                return Unit
            }
            else -> {
                val index = (value as Number).toInt()
                (data as List<*>)[index]
                target as NullReturningLambda
                return null
            }
        }
    }
}
