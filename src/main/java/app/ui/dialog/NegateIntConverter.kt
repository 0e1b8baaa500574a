/*
 * Negates its argument, so outgoing text leaves one full height upward.
 */
package app.ui.dialog

object NegateIntConverter : (Int) -> Int {
    override fun invoke(n: Int): Int = -n
}
