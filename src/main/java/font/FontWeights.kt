package font

import androidx.compose.ui.text.font.FontWeight

/** The badges' label weight. */
object FontWeights {
    val labelWeight: FontWeight get() = FontWeight.Medium
}
