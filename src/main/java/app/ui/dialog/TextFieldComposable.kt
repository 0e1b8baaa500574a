package app.ui.dialog

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/** The app's single-line text field (`TextFieldKt`) for source callers: the lowered `TextField` with its defaults. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = TextField(
    value, onValueChange, modifier, true, false, null, placeholder as ((Composer, Int) -> Unit)?, leadingIcon as ((Composer, Int) -> Unit)?,
    trailingIcon as ((Composer, Int) -> Unit)?, false, visualTransformation, keyboardOptions, keyboardActions, true, 1, 1, null, null,
    HorizontalPadding, HorizontalPadding, currentComposer, 0, 0, 0x20,
)
