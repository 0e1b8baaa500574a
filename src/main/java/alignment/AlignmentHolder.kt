package alignment

import androidx.compose.ui.Alignment

/** Compose's `Alignment` constants under the names the lowered code reads them by. */
object AlignmentHolder {
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val TopStart: Alignment get() = Alignment.TopStart
    val CenterVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val Start: Alignment.Horizontal get() = Alignment.Start

    /** The start alignment the lowered watchlist body passes a Column. */
    object Arrangement {
        val start: Alignment.Horizontal get() = Alignment.Start
    }

    object Defaults {
        val center: Alignment get() = Alignment.Center
        val start: Alignment.Horizontal get() = Alignment.Start
        val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    }

    /** The same as `AlignmentHolder.Companion.X` (the alert detail's rows). */
    object Companion {
        val CenterVertically: Alignment.Vertical get() = Alignment.CenterVertically
        val TopStart: Alignment get() = Alignment.TopStart
        val Start: Alignment.Horizontal get() = Alignment.Start
    }
}
