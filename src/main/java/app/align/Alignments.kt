package app.align

import androidx.compose.ui.Alignment

/** The alignment of the trade screens' price row box: its text at the start, centred vertically. */
object Alignments {
    val boxStart: Alignment get() = Alignment.CenterStart
}
