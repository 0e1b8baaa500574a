package uikit

import androidx.compose.ui.text.font.FontWeight

/** Compose's applier check under the name the order history row calls. */
typealias ComposeErrorHelper = composeerrors.ComposeErrorHelper

/** The font weights the order rows' texts take. */
object TextWeights {
    val medium: FontWeight get() = FontWeight.Medium
    val semiBold: FontWeight get() = FontWeight.SemiBold
}
