package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The rise/fall price colours the watchlist's price cells swap by the "rise red" setting (`StockTableKt.PriceCell`). */
@Composable
fun greenPriceColor(): Color = Color(0xFF5C9F38)

@Composable
fun redPriceColor(): Color = Color(0xFFE0403A)
