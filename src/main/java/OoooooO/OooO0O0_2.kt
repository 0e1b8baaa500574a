/*
 * Maps short property names to Compose's Alignment constants. Each is a getter, so every read
 * returns the library's constant.
 */
package OoooooO

import androidx.compose.ui.Alignment

/** `Alignment`'s constants under their obfuscated names (in the order `Alignment.Companion` declares them). */
object OooO0O0_2 {
    /**
     * The two-dimensional alignments are for boxes, Vertical is for rows and Horizontal is for
     * columns.
     */
    object OooO00o_2 {
        val OooO00o: Alignment get() = Alignment.TopStart
        val OooO0OO: Alignment get() = Alignment.TopEnd
        val OooO0Oo: Alignment get() = Alignment.CenterStart
        val OooO0o0: Alignment get() = Alignment.Center
        val OooO0o: Alignment get() = Alignment.CenterEnd
        val OooO0oo: Alignment get() = Alignment.BottomCenter
        /**
         * The vertical centre, as a row's verticalAlignment takes it.
         */
        val OooOO0O: Alignment.Vertical get() = Alignment.CenterVertically
        val OooOOO: Alignment.Horizontal get() = Alignment.CenterHorizontally
        val OooOO0: Alignment.Vertical get() = Alignment.Top
        val OooOOO0: Alignment.Horizontal get() = Alignment.Start
        val OooOOOO: Alignment.Horizontal get() = Alignment.End
    }
}
