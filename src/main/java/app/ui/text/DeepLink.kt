/*
 * Calls foundation's BasicText for code that passes a Composer and a bit mask of defaulted
 * parameters instead of composing directly. The file-level suppressions reach non-public members
 * such as the TextOverflow constructor taking a raw Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Lowered calls of foundation's `BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color)`. */
object DeepLink {
    /** A set bit of [default] means that parameter takes its default. */
    @Suppress("UNCHECKED_CAST")
    fun basicText(
        text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: ((TextLayoutResult) -> Unit)?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, color: ColorProducer?, composer: Composer, changed: Int, default: Int,
    ) {
        // Bit i stands for the i-th parameter counted from text as 0; for example default = 16
        // sets only bit 4, so overflow becomes Clip.
        fun d(i: Int) = default and (1 shl i) != 0
        // A null modifier or style also falls back whatever its bit says, and softWrap is true
        // whenever its bit is set.
        val block: @Composable () -> Unit = {
            BasicText(
                text, modifier ?: Modifier, if (d(2) || style == null) TextStyle.Default else style,
                if (d(3)) null else onTextLayout, if (d(4)) TextOverflow.Clip else TextOverflow(overflow),
                d(5) || softWrap, if (d(6)) Int.MAX_VALUE else maxLines, if (d(7)) 1 else minLines, if (d(8)) null else color,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
