package alignment

import androidx.compose.ui.Alignment

/** compose-ui's `Alignment.Companion` under the invented name lowered layouts read it by. */
object AlignmentHolder {
    object Defaults {
        val start: Alignment.Horizontal get() = Alignment.Start
    }
}
