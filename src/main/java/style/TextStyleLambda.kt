package style

import androidx.compose.ui.text.style.TextAlign

/** compose-ui's `TextAlign` by its value, as lowered texts pass it. */
@Suppress("FunctionName")
fun TextStyleLambda(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
