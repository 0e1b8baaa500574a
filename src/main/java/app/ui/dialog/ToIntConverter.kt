/*
 * Returns its argument unchanged, so entering text starts one full height below.
 */
package app.ui.dialog

object ToIntConverter : (Int) -> Int {
    override fun invoke(n: Int): Int = n
}
