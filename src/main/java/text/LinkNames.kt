/*
 * Builds compose-ui text link objects from flattened arguments. SpanStyle rebuilds colours and
 * text units from raw Longs under a defaults mask. TextLinkStyles wraps that style, and
 * LinkAnnotation.Url joins a url, those styles and a listener. A caller building a link therefore
 * makes the span style first, then the link styles, then the annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

// compose-ui's text links and span styles in the lowered forms the one-click trading tip (OrderDetailsContent) calls.

typealias LinkListener = androidx.compose.ui.text.LinkInteractionListener

/**
 * The object carries compose's name, so callers reach Url through it without importing compose's
 * own LinkAnnotation.
 */
object LinkAnnotation {
    /**
     * All three arguments go to compose unchanged, and a null styles or listener is left for
     * compose to handle.
     */
    fun Url(url: String, styles: androidx.compose.ui.text.TextLinkStyles?, listener: LinkListener?) =
        androidx.compose.ui.text.LinkAnnotation.Url(url, styles, listener)
}

/** Lowered `SpanStyle(...)` with value classes unboxed; a set bit of [default] takes that parameter's default. */
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, default: Int,
): androidx.compose.ui.text.SpanStyle {
    // Only bits 0 (colour), 1 (font size), 7 (letter spacing) and 11 (background) are tested;
    // every other parameter is nullable and passed as it is. For example, default 2179 (2048 + 128
    // + 2 + 1) makes all four of those Unspecified.
    fun d(i: Int) = default and (1 shl i) != 0
    // The arguments follow compose's SpanStyle constructor order. Color(toULong) keeps the Long's
    // bits as the packed colour, and TextUnit(Long) takes a packed unit value.
    return androidx.compose.ui.text.SpanStyle(
        if (d(0)) Color.Unspecified else Color(color.toULong()), if (d(1)) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing), baselineShift, textGeometricTransform, localeList,
        if (d(11)) Color.Unspecified else Color(background.toULong()), textDecoration, shadow,
    )
}

/** Lowered `TextLinkStyles(style)`: the focused, hovered and pressed styles at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun TextLinkStyles(style: androidx.compose.ui.text.SpanStyle?, default: Int) = androidx.compose.ui.text.TextLinkStyles(style)
