package style

import androidx.compose.ui.graphics.Color

/** The chart's float trade button's colours: its pill and the divider between its buy and sell halves. */
class ChartButtonColors(val container: Color, val divider: Color)
