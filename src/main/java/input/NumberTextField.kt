/*
 * Edits a decimal number as text and filters each keystroke before the caller sees it. An edit is
 * passed on only when it is empty or a number, fits the length limit and has no more than the
 * allowed decimals. Each accepted edit also runs isValid, and the resulting flag, kept in
 * remembered state, decides whether the error line shows under the field.
 */
package input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

/**
 * A number field of the chart panel's rows: takes a number (or nothing) with at most [decimals] decimals and
 * [maxLength] characters (0: any), shown through [formatter]; [errorText] shows under it while [isValid] refuses the text.
 */
@Composable
fun NumberTextField(
    value: String, onValueChange: (String) -> Unit, placeholder: @Composable () -> Unit, singleLine: Boolean,
    isValid: (String) -> Boolean, formatter: VisualTransformation, decimals: Int, maxLength: Int, errorText: String?,
) {
    // The flag survives recomposition and starts false, so the error line never shows for the
    // initial value, only after an accepted edit.
    val refused = remember { mutableStateOf(false) }
    Column {
        BasicTextField(
            value,
            { text ->
                val number = text.isEmpty() || text.toBigDecimalOrNull() != null
                // A refused edit is dropped, so the field keeps the current value. With decimals
                // 2, "1.234" has three digits after the dot and is refused. "12" counts zero
                // decimals, because substringAfter returns its empty default when the text has no
                // dot.
                if (number && (maxLength <= 0 || text.length <= maxLength) && text.substringAfter('.', "").length <= decimals) {
                    refused.value = !isValid(text)
                    onValueChange(text)
                }
            },
            textStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
            singleLine = singleLine,
            visualTransformation = formatter,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            decorationBox = { inner -> Box { if (value.isEmpty()) placeholder(); inner() } },
        )
        // The error shows only when the last accepted edit failed isValid and errorText has text.
        if (refused.value && !errorText.isNullOrEmpty()) Text(errorText, color = MaterialTheme.colorScheme.error, fontSize = 10.sp)
    }
}
