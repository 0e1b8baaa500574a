/*
 * Holds the resolved arguments of one PagerItem call and is what PagerItem assigns to its scope.
 * invoke ignores its flags argument and replays the stored values.
 */
package app.banner

import androidx.compose.ui.Modifier

class PagerItemFunction(
    private val state: Oooo00o.OooO0O0_2,
    private val index: Int,
    private val modifier: Modifier?,
    private val pageWidth: Float,
    private val contentPadding: Float,
    private val pageSpacing: Float,
    private val pagerState: o00o0O.OoooO_2?,
    private val animationDuration: Long,
    private val scrollDuration: Long,
    private val changed: Int
) : (o000oOoO.OooO_2, Int) -> Unit {
    /**
     * `changed or 1` sets bit 0 before OooOo0o is called; bit 0 is the bit PagerItem tests before
     * keeping passed values over its defaults.
     */
    override fun invoke(composer: o000oOoO.OooO_2, flags: Int) {
        PagerItem(
            state,
            index,
            modifier,
            pageWidth,
            contentPadding,
            pageSpacing,
            pagerState,
            animationDuration,
            scrollDuration,
            composer,
            OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
        )
    }
}
