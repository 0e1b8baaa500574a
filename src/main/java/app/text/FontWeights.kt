package app.text

import androidx.compose.ui.text.font.FontWeight

/** The app's named font weights. */
object FontWeights {
    val Weight600 = FontWeight.W600
    val Link = FontWeight.Medium
    val emphasized get() = Link
}
