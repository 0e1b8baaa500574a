package app.watchlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.joins.content

/**
 * Lowered `GradientBackground(modifier)` (the developer page's `ComposeLambda` restarts it): the table's 12 dp edge
 * fading from the background colour. Its source form is in `StockTableKt` (pending: watchlist); once that is built,
 * this should call it instead.
 */
@Suppress("UNUSED_PARAMETER")
fun GradientBackground(modifier: Modifier, composer: Composer, changed: Int): Unit = composer.content {
    val colors = if (isSystemInDarkTheme()) listOf(Color(0xF2000000), Color(0x1A000000)) else listOf(Color(0xF2EAEAEA), Color(0x1AEAEAEA))
    Box(modifier.width(12.dp).background(Brush.horizontalGradient(colors)))
}
