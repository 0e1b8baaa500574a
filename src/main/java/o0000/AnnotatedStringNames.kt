package o0000

import androidx.compose.ui.text.AnnotatedString

/** Compose's `AnnotatedString` under its obfuscated name. */
typealias OooO0O0_2 = AnnotatedString

/** The synthetic `AnnotatedString(text, spanStyles, paragraphStyles, mask)` call: a set bit of [mask] means no styles. */
@Suppress("UNUSED_PARAMETER")
fun OooO0O0_2(mask: Int, text: String, spanStyles: Any?): AnnotatedString = AnnotatedString(text)

/** `text.OooO` is the plain text. */
val AnnotatedString.OooO: String get() = text
