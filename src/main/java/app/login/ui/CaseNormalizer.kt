/*
 * Cleans a string by deleting line breaks, trimming it and changing its case, then passes it to
 * the callback.
 */
package app.login.ui

import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda

class CaseNormalizer constructor(
    private val callback: Function1<String, Unit>,
    private val lowerCase: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        val raw = value as String
        // CRLF is tried before lone LF or CR, and breaks are deleted, not replaced by spaces, so
        // "ab\r\ncd" becomes "abcd".
        val noLines = Pattern.compile("(\\r\\n)|\\n|\\r").matcher(raw).replaceAll("")
        val trimmed = noLines.trim()
        val result = if (lowerCase) {
            // Locale.ROOT keeps the case mapping the same whatever the device language is.
            trimmed.lowercase(Locale.ROOT)
        } else {
            trimmed.uppercase(Locale.ROOT)
        }
        callback.invoke(result)
        return Unit
    }
}
