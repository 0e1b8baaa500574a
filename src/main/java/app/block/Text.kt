/*
 * Adapts material3 Text and ProvideTextStyle to entry points that receive a Composer, value-class
 * parameters as raw Long or Int, and a default bitmask, and adds a few plain composables for
 * callers written as ordinary Compose code. The full Text overload decodes the mask and the
 * unpacked values, then calls either the AnnotatedString or the String form of material3 Text. The
 * other flag-taking Text overloads reshape their masks and forward to it, so the bit layout it
 * reads is shared by all of them. Surface and ProvideTextStyle follow the same pattern of running
 * a composable lambda on the given composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("TextAdapters")

package app.block

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Lowered calls of material3's `Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily,
 * letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
 * style)`: value classes come unboxed, a set bit of [default] means that parameter takes its default.
 */
@Suppress("UNCHECKED_CAST")
fun Text(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    // d(i) is true when parameter i, counting text as 0, took its default. For example, a mask
    // with bit 3 set leaves fontSize Unspecified whatever Long was passed. The short Text(text,
    // ...) overload passes 0x1fffe, which sets bits 1 to 16, so every parameter except text takes
    // its default.
    fun d(i: Int) = default and (1 shl i) != 0
    // The defaults chosen below match material3's own: Clip overflow, soft wrap on, no line limit,
    // one minimum line, and the ambient LocalTextStyle.
    val block: @Composable () -> Unit = {
        val c = if (d(2)) Color.Unspecified else Color(color.toULong())
        val size = if (d(3)) TextUnit.Unspecified else TextUnit(fontSize)
        val spacing = if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing)
        val height = if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight)
        val ov = if (d(11)) TextOverflow.Clip else TextOverflow(overflow)
        val s = if (d(16) || style == null) LocalTextStyle.current else style
        val layout = (if (d(15)) null else onTextLayout) as ((TextLayoutResult) -> Unit)?
        val m = modifier ?: Modifier
        val wrap = d(12) || softWrap
        val max = if (d(13)) Int.MAX_VALUE else maxLines
        val min = if (d(14)) 1 else minLines
        if (text is AnnotatedString) {
            // The annotated form needs an inline-content map and a non-null layout callback, so an
            // empty map and an empty callback are passed when none was given.
            androidx.compose.material3.Text(text, m, c, size, fontStyle, fontWeight, fontFamily, spacing, textDecoration, textAlign,
                height, ov, wrap, max, min, emptyMap(), layout ?: {}, s)
        } else {
            // Any other text, such as a number, is shown as its toString, and null shows as no
            // text.
            androidx.compose.material3.Text(text?.toString() ?: "", m, c, size, fontStyle, fontWeight, fontFamily, spacing,
                textDecoration, textAlign, height, ov, wrap, max, min, layout, s)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `Text(text)` with every other parameter at its default. */
fun Text(text: Any?, composer: Composer, changed: Int, changed1: Int) =
    Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, composer, changed, changed1, 0x1fffe)

/** The same under the facade name some callers use. */
object TextKt {
    // This takes the same signature and mask as the top-level Text and only forwards. The sibling
    // overloads reshape their masks first. AnnotatedText keeps bits 0 to 14 and moves its bits 16
    // and 17 down to 15 and 16, which drops its inline-content bit. The alpha overload clears bit
    // 1 because it always passes a modifier carrying the alpha, and it reads its own bit 17 as
    // opaque.
    @JvmStatic
    fun Text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** Lowered `Text(annotatedString, ..., inlineContent, onTextLayout, style)` (the one-click trading tip with its link); no inline content. */
    @Suppress("UNUSED_PARAMETER")
    fun AnnotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
        (default and 0x7fff) or ((default shr 1) and 0x18000))

    /** Lowered `Surface(color) { content() }` (the alert detail's rows); an unspecified [color] is the theme's surface. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Surface(color: Long, content: ComposableLambda, composer: Composer, changed: Int) {
        // A color whose packed Long equals Color.Unspecified falls back to the theme's surface.
        // The content colour is then left to ContentSurface, which gives onSurface.
        val block: @Composable () -> Unit = {
            val surface = Color(color.toULong()).takeIf { it != Color.Unspecified } ?: SurfaceColorKey.current.surface
            ContentSurface(color = surface) { content.invoke(currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same with the text's [alpha] after the style (bit 17 of [default]: opaque); the modifier is always passed on. */
    @JvmStatic
    fun Text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(text, (modifier ?: Modifier).alpha(if (default and (1 shl 17) != 0) 1f else alpha), color, fontSize, fontStyle,
        fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, style, composer, changed, changed1, default and 0x1fffd)

    /** Lowered `ProvideTextStyle(style) { content() }` under the name the alert form's section label calls. */
    @JvmStatic
    fun Text(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) = ProvideTextStyle(style, content, composer, changed)
}

/** Lowered `ProvideTextStyle(value, content)`. */
@Suppress("UNCHECKED_CAST")
fun ProvideTextStyle(value: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) {
    // Merges onto the ambient style rather than replacing it, so any field that value leaves
    // unspecified, such as fontSize, keeps what an outer provider set.
    val block: @Composable () -> Unit = {
        val merged = LocalTextStyle.current.merge(value)
        CompositionLocalProvider(LocalTextStyle provides merged) { content.invoke(currentComposer, 0) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The app's plain text as source composables call it by this name. */
@Composable
fun Text(text: String, textAlign: TextAlign? = null) = androidx.compose.material3.Text(text, textAlign = textAlign)

/** The app's plain text, for source composables. */
@Composable
fun drawText(
    key: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null,
) = androidx.compose.material3.Text(key, modifier, color, fontSize, fontWeight = fontWeight)

/** The app's styled text, for source composables. */
@Composable
fun drawAnnotated(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified) =
    androidx.compose.material3.Text(text, modifier, color, fontSize)
