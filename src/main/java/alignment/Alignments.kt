package alignment

import androidx.compose.ui.Alignment

/** compose's `Alignment` constants under the names the orders' lowered history card reads (`Alignments.Companion.top`). */
object Alignments {
    /** The trade-quote page's confirm-place header (OrderConfirmPanel). */
    val TopEnd: Alignment get() = Alignment.TopEnd
    val CenterEnd: Alignment get() = Alignment.CenterEnd
    val CenterVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val Start: Alignment.Horizontal get() = Alignment.Start
    object Companion {
        val top: Alignment.Vertical get() = Alignment.Top
        val start: Alignment.Horizontal get() = Alignment.Start
        val START: Alignment.Horizontal get() = Alignment.Start
    }
}
