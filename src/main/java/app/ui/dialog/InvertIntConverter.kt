/*
 * Negates its argument, so entering text starts one full height above.
 */
package app.ui.dialog

object InvertIntConverter : (Int) -> Int {
    override fun invoke(n: Int): Int = -n
}
