package app.ui.dialog

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.joins.invoke

/** The app's single-line text field (`TextFieldKt`) for source callers: the lowered `TextField` with its defaults. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Any?,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = TextField(
    value, onValueChange as (String) -> Unit, modifier, true, false, null, placeholder as ((Composer, Int) -> Unit)?, leadingIcon as ((Composer, Int) -> Unit)?,
    trailingIcon as ((Composer, Int) -> Unit)?, false, visualTransformation, keyboardOptions, keyboardActions, true, 1, 1, null, null,
    HorizontalPadding, HorizontalPadding, currentComposer, 0, 0, 0x20,
)

/** The same with a lowered [placeholder] (the login's account field, LoginDialogs.EditableTextField). */
@Composable
fun TextField(
    value: String, onValueChange: (String) -> Any?, modifier: Modifier, placeholder: ComposableLambda,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions,
) = TextField(value, onValueChange, modifier, { placeholder() }, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions)
