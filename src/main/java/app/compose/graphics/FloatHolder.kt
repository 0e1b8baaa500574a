/*
 * Mutable box for one optional Float, null until a caller assigns it.
 */
package app.compose.graphics

internal class FloatHolder {
    @JvmField
    var value: Float? = null
}
