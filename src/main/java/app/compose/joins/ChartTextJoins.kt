package app.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** A one-style text of the chart panel's quote labels (`app.soltazo.PriceQuote`): [fontSize] is given in dp, drawn as sp. */
@Composable
fun DialogText(text: String, color: Color, fontSize: Dp, maxLines: Int) =
    Text(text, color = color, fontSize = fontSize.value.sp, maxLines = maxLines)
