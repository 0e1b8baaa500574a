package support

import androidx.compose.ui.text.font.FontWeight

/** `FontWeight.Companion` under the invented name lowered texts read it by. */
object FontWeightHolder {
    val bold: FontWeight get() = FontWeight.Bold
    val emphasized: FontWeight get() = FontWeight.Medium

    /** The watchlist add page's section titles. */
    val TITLE: FontWeight get() = emphasized
}

/** The same under the name the watchlist add page imports. */
typealias FontWeights = FontWeightHolder
