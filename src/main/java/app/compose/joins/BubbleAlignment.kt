package alignment

import androidx.compose.ui.Alignment

/** The swipe bubble's alignments: its track's content starts at the left, its knob's icon is centred. */
object AlignmentValues {
    val contentAlignment: Alignment get() = Alignment.CenterStart
    val iconAlignment: Alignment get() = Alignment.Center
}
