/*
 * Draws text that shrinks its own font until the last line is no longer ellipsized or the size
 * reaches minFontSize. The font size is held in remembered state. Each layout pass reports to
 * onTextLayout, which may lower that state. Writing the state recomposes BasicText, which lays out
 * again at the smaller size.
 */
package app.banner

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun EllipsizedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = 1,
    textStyle: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    minFontSize: TextUnit,
    fontSizeScale: Float = 0.9f,
    contentAlpha: Float = 1f
) {
    // font size shrinks by fontSizeScale each time the last line gets ellipsized, down to minFontSize
    val currentFontSize =
        remember {
            // This remember has no keys, so a later change to the fontSize argument does not reset
            // the shrunken size.
            mutableStateOf(fontSize)
        }
    // Color falls back from the argument to the style's color, then to the ambient content color;
    // contentAlpha only applies in that last case.
    val updatedColor = color.takeOrElse {
        textStyle.color.takeOrElse {
            LocalContentColor.current.copy(alpha = contentAlpha)
        }
    }
    // Explicit arguments are merged over textStyle and take precedence, but fontSize comes from
    // the state rather than the argument.
    BasicText(
        text = text,
        modifier = modifier,
        style = textStyle.merge(
            TextStyle(
                color = updatedColor,
                fontSize = currentFontSize.value,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign ?: TextAlign.Unspecified,
                lineHeight = lineHeight
            )
        ),
        onTextLayout = remember(minFontSize, fontSizeScale) {
            { textLayoutResult: TextLayoutResult ->
                val lastLineIndex = textLayoutResult.lineCount - 1
                // With maxLines in effect, any overflow shows as an ellipsis on the final line, so
                // only that line is checked.
                if (textLayoutResult.isLineEllipsized(lastLineIndex)) {
                    // When no size was given, use the size from the style the layout actually
                    // used.
                    val size = if (currentFontSize.value == TextUnit.Unspecified) {
                        textLayoutResult.layoutInput.style.fontSize
                    } else {
                        currentFontSize.value
                    }
                    // With 20sp, scale 0.9 and a minimum of 12sp, the size goes 20, 18, 16.2,
                    // 14.58, 13.12, 11.81 and then stops, so the last step can fall below the
                    // minimum.
                    if (size != TextUnit.Unspecified && size > minFontSize) {
                        currentFontSize.value = size * fontSizeScale
                    }
                }
            }
        },
        overflow = TextOverflow.Ellipsis,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
