/*
 * Null-tolerant emptiness check: null and zero-length text both count as empty.
 */
package app.util

object StringUtil {
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
}
