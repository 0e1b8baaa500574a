/*
 * Returns its argument unchanged, which makes outgoing text exit one full height downward.
 */
package app.ui.dialog

object IdentityIntConverter : (Int) -> Int {
    override fun invoke(n: Int): Int = n
}
