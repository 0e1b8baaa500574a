package app.watchlist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.joins.content

/**
 * Lowered `GradientBackground(modifier)` (the developer page's `ComposeLambda` restarts it): `StockTableKt`'s
 * 12 dp table edge fading from the background colour.
 */
@Suppress("UNUSED_PARAMETER")
fun GradientBackground(modifier: Modifier, composer: Composer, changed: Int): Unit = composer.content {
    GradientBackground(modifier)
}
