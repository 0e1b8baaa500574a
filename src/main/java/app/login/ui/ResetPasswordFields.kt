package app.login.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

/** The space between the password form's fields. */
val ContentPadding = 12.dp

/** The account field of the password form. */
@Composable
fun EditableTextField(value: String, onValueChange: (String) -> Unit, enabled: Boolean, modifier: Modifier) =
    TextField(value, onValueChange, modifier, enabled, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next))

/** A password field of the form, hidden unless [passwordVisible]; the eye toggles it. */
@Composable
fun PasswordField(
    passwordVisible: Boolean, onToggleVisible: () -> Unit, password: String, onPasswordChange: (String) -> Unit,
    modifier: Modifier, hintText: String = stringResource(R.string.lg_password_placeholder), imeAction: ImeAction,
) = TextField(
    password, onPasswordChange, modifier, singleLine = true,
    placeholder = { Text(hintText) },
    visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
    trailingIcon = { TextButton(onToggleVisible) { Text(if (passwordVisible) "◉" else "◎") } },
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
)
