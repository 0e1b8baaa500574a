/*
 * Builds a single-line outlined text field from BasicTextField and material3's outlined
 * decoration, with the horizontal inner padding set by the caller. One remembered interaction
 * source is shared by the text field, the decoration box and the container, so focus drives the
 * outline colours in all three together. The field is always enabled, never in error, and shows
 * text without visual transformation.
 */
package app.ui.dialog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A single-line outlined text field (material3's outline and colours) whose text sits [contentPadding] from its sides. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentPadding: Dp = 16.dp,
) {
    // Remembered so the same source lives across recompositions; a new one each time would drop
    // the focus state the decoration reads.
    val interactionSource = remember { MutableInteractionSource() }
    // Default outlined colours; the cursor brush, decoration and container all read from this one
    // object.
    val colors = OutlinedTextFieldDefaults.colors()
    // A style with an unspecified colour takes the unfocused text colour, while an explicit colour
    // is kept in every state.
    val style = textStyle.copy(color = textStyle.color.takeOrElse { colors.unfocusedTextColor })
    // Only horizontal padding comes from contentPadding, so top and bottom inner padding are 0 dp;
    // with the default 16 dp, the text sits 16 dp from each side.
    BasicTextField(
        value, onValueChange, modifier, textStyle = style, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
        singleLine = true, interactionSource = interactionSource, cursorBrush = SolidColor(colors.cursorColor),
    ) { innerTextField ->
        OutlinedTextFieldDefaults.DecorationBox(
            value, innerTextField, enabled = true, singleLine = true, visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource, leadingIcon = leadingIcon, trailingIcon = trailingIcon, colors = colors,
            contentPadding = PaddingValues(horizontal = contentPadding),
        ) { OutlinedTextFieldDefaults.Container(true, false, interactionSource, Modifier, colors) }
    }
}
