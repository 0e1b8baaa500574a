package align

import androidx.compose.ui.Alignment

/** compose's `Alignment` constants under the names the order history row reads. */
object Alignments {
    val start: Alignment.Horizontal get() = Alignment.Start
    val end: Alignment.Horizontal get() = Alignment.End
    val topEnd: Alignment get() = Alignment.TopEnd
    val center: Alignment get() = Alignment.Center
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
}
