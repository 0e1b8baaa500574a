/*
 * Draws a key string as text whose colour follows a type code and an enabled flag, enlarging part
 * of it when the key has enough characters after a dot.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.block.drawAnnotated
import app.block.drawText
import app.colors.ColorValue
import app.text.FontWeights
import theme.ColorScheme

@Composable
fun Label(
    key: String,
    type: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Type 1 and -1 swap primary and on-primary depending on enabled; any other type leaves the
    // colour unset.
    val color = when (type) {
        1 -> when (enabled) {
            true -> ColorScheme.defaultOnPrimary
            false -> ColorScheme.defaultPrimary
        }

        -1 -> when (enabled) {
            true -> ColorScheme.defaultPrimary
            false -> ColorScheme.defaultOnPrimary
        }

        else -> ColorValue.unset
    }

    // A key without a dot gives indexOf -1, so dotIndex becomes 0 and the plain branch is taken.
    val dotIndex = key.indexOf('.') + 1

    // With at least three characters after the dot, the two before the last one are drawn larger
    if (dotIndex > 0 && key.length - dotIndex >= 3) {
        // For "12.345": dotIndex 3, length 6, so "12.3" stays at 14 sp, "45" is drawn at 22 sp
        // weight 600, and nothing else follows because the span ends at length - 1; wait,
        // substring(0, 3) is "12.", then "34" is enlarged, then "5".
        val annotatedString = buildAnnotatedString {
            append(key.substring(0, key.length - 3))
            withStyle(
                SpanStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeights.Weight600
                )
            ) { append(key.substring(startIndex = key.length - 3, endIndex = key.length - 1)) }

            append(key.substring(startIndex = key.length - 1))
        }

        drawAnnotated(
            text = annotatedString,
            modifier = modifier,
            color = color,
            fontSize = 14.sp
        )
    } else {
        drawText(key = key, modifier = modifier, color = color)
    }
}
