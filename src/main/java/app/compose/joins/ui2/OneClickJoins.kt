package app.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The one-line texts of the one-click notice (`app.trade.ui2.OneClickTradeSection`): [fontSize] in sp. */
@Composable
fun DialogText(text: String, fontSize: Int, modifier: Modifier, color: Color) =
    Text(text, modifier, color, fontSize.sp)
