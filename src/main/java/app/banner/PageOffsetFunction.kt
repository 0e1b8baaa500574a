/*
 * Computes the active dot's position: a target dot index taken from the current page, times the
 * sum of the two pixel values, with 0 as the second coordinate.
 */
package app.banner

import app.compose.joins.*

class PageOffsetFunction(
    private val state: Oooo00o.OooO0O0_2,
    private val index: Int,
    private val pageSize: Int,
    private val spacing: Int
) : (o0000Oo0.OooO0O0_2) -> o0000Oo0.OooO0oo_2 {
    override fun invoke(density: o0000Oo0.OooO0O0_2): o0000Oo0.OooO0oo_2 {
        // With index 3: page 4 gives 0 when OooOO0o() is true, page 0 gives 2 when Oooo000.value
        // is true, and page 2 gives 1. With 12 and 16 px, target 2 yields 56.
        val targetIndex = when {
            state.OooOO0o() && state.OooOO0() == index + 1 -> 0
            index == 1 -> 0
            state.Oooo000.value && state.OooOO0() == 0 -> index - 1
            else -> state.OooOO0() - 1
        }
        val offset = (pageSize + spacing) * targetIndex
        return o0000Oo0.OooO0oo_2(OooO0O0.OoooOOo_2.OooO00o(offset, 0))
    }
}
