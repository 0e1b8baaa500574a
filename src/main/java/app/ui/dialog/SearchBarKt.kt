/*
 * Composable search field that keeps its own text state, reports every edit and every clear to
 * onQueryChange, and drops focus and hides the soft keyboard on clear or on the IME Done action.
 * Typing, the clear button and Done all act on the same searchQuery state and on the focus and
 * keyboard handles read during composition.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Suppress("ktlint:standard:function-naming")
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    onQueryChange: (query: String) -> Unit,
    query: String = "",
    startPadding: Dp = 8.dp,
    endPadding: Dp = 8.dp,
) {
    // The query argument only seeds the field; later edits live in this state.
    val searchQuery = remember { mutableStateOf(query) }
    // Both handles are read during composition and then used inside the click and IME callbacks;
    // keyboardController may be null, hence the safe calls below.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    OutlinedTextField(
        value = searchQuery.value,
        onValueChange = remember(onQueryChange) {
            { value: String ->
                searchQuery.value = value
                // Local state is set before the callback, so the field shows the new text whatever
                // the caller does; remembering on onQueryChange rebuilds this lambda only when the
                // callback itself changes.
                onQueryChange(value)
            }
        },
        modifier = modifier
            .heightIn(min = 46.dp)
            .padding(start = startPadding, end = endPadding),
        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            // The clear button is only shown while there is text to clear.
            if (searchQuery.value.isNotEmpty()) {
                // Clearing resets local state and tells the caller about the empty string, then
                // drops focus and hides the keyboard just as Done does.
                IconButton(
                    onClick = {
                        searchQuery.value = ""
                        onQueryChange("")
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            },
        ),
        contentPadding = 0.dp,
    )
}
