package support

import androidx.compose.ui.text.font.FontWeight

/** `FontWeight.Companion` under the invented name lowered texts read it by. */
object FontWeightHolder {
    val bold: FontWeight get() = FontWeight.Bold
    val emphasized: FontWeight get() = FontWeight.Medium
}
