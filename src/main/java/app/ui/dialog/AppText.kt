/*
 * Draws app text through material3 Text. The Int-size overload converts the size to sp and calls
 * the TextUnit overload. That overload applies alpha as a modifier and passes a null font family
 * and minLines 1. The AppTextLowered form rebuilds typed arguments from raw longs, ints and
 * default bits. It then calls the Int-size overload inside the given composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's text: material3 `Text` with the size in sp and an [alpha] for dimmed labels. */
@Composable
fun AppText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: Int = 14,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, alpha: Float = 1f,
) = AppText(text, modifier, color, fontSize.sp, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, onTextLayout, alpha)

/** The same with the size as a `TextUnit` (`fontSize = 13.sp`). */
@Composable
fun AppText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, alpha: Float = 1f,
) = androidx.compose.material3.Text(text, modifier.alpha(alpha), color, fontSize, fontStyle, fontWeight, null, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, 1, onTextLayout)

/** Lowered `AppText(...)` as above; a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST")
@JvmName("AppTextLowered")
fun AppText(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Int, fontStyle: FontStyle?, fontWeight: FontWeight?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, onTextLayout: Function1<*, *>?, alpha: Float, composer: Composer, changed: Int,
    changed1: Int, default: Int,
) {
    // Tests bit i of default. For example, default = 4 sets bit 2, so color becomes
    // Color.Unspecified and the raw color long is ignored. Only bits 2, 3, 6, 9, 10, 11, 12 and 14
    // are read. A null text or modifier falls back to "" or Modifier without any bit. For
    // softWrap, a set bit 11 forces true.
    fun d(i: Int) = default and (1 shl i) != 0
    // The raw longs are read as packed Color or TextUnit bits. The block runs by casting it to
    // (Composer, Int) -> Unit and calling it with the caller's composer and 0. The incoming
    // changed and changed1 are not passed on.
    val block: @Composable () -> Unit = {
        AppText(
            text?.toString() ?: "", modifier ?: Modifier, if (d(2)) Color.Unspecified else Color(color.toULong()),
            if (d(3)) 14 else fontSize, fontStyle, fontWeight, if (d(6)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration, textAlign, if (d(9)) TextUnit.Unspecified else TextUnit(lineHeight),
            if (d(10)) TextOverflow.Clip else TextOverflow(overflow), d(11) || softWrap, if (d(12)) Int.MAX_VALUE else maxLines,
            onTextLayout as ((TextLayoutResult) -> Unit)?, if (d(14)) 1f else alpha,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
