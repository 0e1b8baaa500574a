package app.compose.support

import androidx.compose.ui.text.font.FontWeight

/** The font weight the trade screens' price row gives its value ([support.FontWeightHolder]). */
object TextWeight {
    val emphasis: FontWeight get() = support.FontWeightHolder.emphasized
}

/** Compose's check that a layout node is emitted under a UI applier. */
fun invalidApplier() = app.compose.joins.ComposablesKt.invalidApplier()
