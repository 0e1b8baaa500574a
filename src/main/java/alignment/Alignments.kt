package alignment

import androidx.compose.ui.Alignment

/** compose's `Alignment` constants under the names the orders' lowered history card reads (`Alignments.Companion.top`). */
object Alignments {
    object Companion {
        val top: Alignment.Vertical get() = Alignment.Top
        val start: Alignment.Horizontal get() = Alignment.Start
        val START: Alignment.Horizontal get() = Alignment.Start
    }
}
