package app.trade.ui3

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.joins.content

/** The ticket rows' typed input (written from the depth ticket's lowered row, `TradeParamRowContent2`). */
object TradeParamKt {
    /**
     * Lowered `TradeParamTextInput`: [text] in a number field between [minWidth] and [maxWidth] dp with its [suffix] and
     * the row's trailing [content]; a typed text the row accepts ([onValueChange]) goes to [state] (the view model's typing).
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun TradeParamTextInput(
        text: String, state: Function1<*, *>, content: (Composer, Int) -> Unit, readOnly: Boolean, enabled: Boolean,
        onValueChange: (String) -> Boolean, style: TextStyle, minWidth: Int, maxWidth: Int, suffix: String,
        startPadding: Float, endPadding: Float, spacing: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.content {
        val onText = state as (Any?) -> Unit
        OutlinedTextField(
            text, { if (onValueChange(it)) onText(it) }, Modifier.widthIn(minWidth.dp, maxWidth.dp), enabled, readOnly, style,
            suffix = { Text(suffix) }, trailingIcon = { content(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true,
        )
    }
}
