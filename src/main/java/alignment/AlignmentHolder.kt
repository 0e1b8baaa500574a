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

        /** A box's start (the columns row's trailing box). */
        @get:JvmName("getBoxStart") val Start: Alignment get() = Alignment.TopStart

        /** The chart picker's contract row: its text at the start, centred vertically. */
        val itemAlignment: Alignment get() = Alignment.CenterStart

        /** The chart panel's float button: a box's content at the top start; a column's content centred vertically. */
        val topStart: Alignment get() = Alignment.TopStart
        val centerVertically: androidx.compose.foundation.layout.Arrangement.Vertical get() = androidx.compose.foundation.layout.Arrangement.Center

        /** The watchlist add page's tags: icon and label centred across their row. */
        @get:JvmName("getCenterVerticallyAlignment") val CenterVertically: Alignment.Vertical get() = Alignment.CenterVertically
    }

    object Defaults {
        val center: Alignment get() = Alignment.Center
        val start: Alignment.Horizontal get() = Alignment.Start
        val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    }

    /** The same as `AlignmentHolder.Companion.X` (the alert detail's rows). */
    object Companion {
        /** The swipe bubble's labels: centred in their box, their column centred across. */
        val contentAlignment: Alignment get() = Alignment.Center
        val columnAlignment: Alignment.Horizontal get() = Alignment.CenterHorizontally
        val CenterVertically: Alignment.Vertical get() = Alignment.CenterVertically
        val TopStart: Alignment get() = Alignment.TopStart
        val Start: Alignment.Horizontal get() = Alignment.Start
    }
}
