/*
 * Calls foundation's BasicText from a Composer and a mask of defaulted parameters, as
 * DeepLink.basicText does, but never passes color. Only overflow, softWrap, maxLines and minLines
 * read their bits, while a null modifier or style falls back to Modifier and TextStyle.Default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Lowered foundation `BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color)`;
 * a set bit of [default] means that parameter takes its default.
 */
@Suppress("UNCHECKED_CAST")
fun TextDisplay(
    text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, @Suppress("UNUSED_PARAMETER") color: Any?, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) {
    // For example, default = 0xC0 sets bits 6 and 7, so maxLines becomes Int.MAX_VALUE and
    // minLines becomes 1.
    fun d(i: Int) = default and (1 shl i) != 0
    val block: @Composable () -> Unit = {
        BasicText(
            text, modifier ?: Modifier, style ?: TextStyle.Default, onTextLayout as ((TextLayoutResult) -> Unit)?,
            if (d(4)) TextOverflow.Clip else TextOverflow(overflow), d(5) || softWrap, if (d(6)) Int.MAX_VALUE else maxLines,
            if (d(7)) 1 else minLines,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
