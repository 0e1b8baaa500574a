/*
 * Composes one carousel page from the URL at index in imageUrls. That URL is passed to
 * app.state.OooOo0O_2.OooO00o with a modifier chain that is tagged "image", takes cornerSpacing,
 * and carries ImageClickFunction(pageItems, index, onItemClick), along with both padding values
 * and textStyle.
 */
package app.banner

import androidx.compose.ui.Modifier
import app.compose.joins.*

class ImageItemFunction(
    private val state: o0000o0o.Oooo0O0_2,
    private val imageUrls: ArrayList<String>,
    private val index: Int,
    private val cornerSpacing: Float,
    private val endPadding: o00oO0O.OooO0OO_2?,
    private val startPadding: o00oO0O.OooO0OO_2?,
    private val textStyle: o000000O.OooOO0_2,
    private val pageItems: ArrayList<String>,
    private val onItemClick: (Int) -> Unit
) : (o000oOoO.OooO_2, Int) -> Unit {
    override fun invoke(composer: o000oOoO.OooO_2, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and OooOOoo() returns
        // true; OooOo0o() runs in that case.
        if ((changed and 3) != 2 || !composer.OooOOoo()) {
            state.OooO0OO(0, composer)
            composer.Oooo0O0(-1409191895)
            // index must lie within imageUrls, or ArrayList.get throws IndexOutOfBoundsException.
            val imageUrl = imageUrls[index]
            val semanticsModifier = androidx.compose.ui.layout.OooO00o_2.OooO0O0(Modifier, "image")
            app.state.OooOo0O_2.OooO00o(
                imageUrl,
                androidx.compose.foundation.OooO0O0_2.OooO0OO(
                    androidx.compose.foundation.layout.OooO00o_2.OooO00o(semanticsModifier, cornerSpacing),
                    false,
                    null,
                    ImageClickFunction(pageItems, index, onItemClick),
                    7
                ),
                endPadding,
                startPadding,
                textStyle,
                composer,
                36912,
                0,
                64480
            )
            composer.OooOoo0()
        } else {
            composer.OooOo0o()
        }
    }
}
