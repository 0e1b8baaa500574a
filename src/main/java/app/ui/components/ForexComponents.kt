/*
 * Adapts callers that pass a composer and int flags to two composables. Each function wraps the
 * real call in a composable lambda. It casts that lambda to `(Composer, Int) -> Unit` and runs it
 * with the given composer and 0 as the flags, so the caller's `changed` and `default` values are
 * not passed on.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.entityselect.Strings

/** Lowered `SearchField(modifier, onValueChange, placeholder, ...)`: one line of search text, each change handed on. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SearchField(modifier: Modifier?, onValueChange: (String) -> Unit, placeholder: String?, height: Float, corner: Float, composer: Composer, changed: Int, default: Int) {
    // The text lives in `rememberSaveable` state inside the block, so it survives recreation. Each
    // edit stores the new text first and then hands it to `onValueChange`. A null placeholder
    // falls back to the `search_here` string.
    val block: @Composable () -> Unit = {
        var text by rememberSaveable { mutableStateOf("") }
        OutlinedTextField(text, { text = it; onValueChange(it) }, (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(placeholder ?: stringResource(Strings.search_here)) }, singleLine = true)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered [app.ui.dialog.VerticalScrollbar]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun VerticalScrollbar(state: LazyListState, modifier: Modifier, alwaysShow: Boolean, color: Color?, width: Float?, composer: Composer, changed: Int) {
    // Passes every argument to the dialog's `VerticalScrollbar` as given, including a null color
    // or width.
    val block: @Composable () -> Unit = { app.ui.dialog.VerticalScrollbar(state, modifier, alwaysShow, color, width) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
