/*
 * Single-method test that accepts or rejects an integer value.
 */
package app.compose

fun interface IntFilter {
    fun accepts(value: Int): Boolean
}
