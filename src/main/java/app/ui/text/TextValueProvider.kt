/*
 * Wraps a fixed AnnotatedString as a zero-argument provider that returns the same instance on
 * every call.
 */
package app.ui.text

import functions.ComposeFunction0
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.AnnotatedString

/** Always returns the captured text. */
class TextValueProvider(
    @JvmField val value: AnnotatedString
) : Lambda<AnnotatedString>(0), ComposeFunction0<AnnotatedString> {
    override operator fun invoke(): AnnotatedString = value
}
