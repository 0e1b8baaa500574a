/*
 * Immutable value holding one integer link identifier; equality compares linkId alone.
 */
package app.home.bean

data class QuickLinkBean(
    val linkId: Int
)
