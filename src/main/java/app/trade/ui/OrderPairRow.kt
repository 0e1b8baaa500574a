package app.trade.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One label and value of the order preview (`OrderPairsContent`); the source form of the lowered `TwoColumnRow`:
 * the label in a 100 dp box, the value after it (its [leftWidth] is replaced by 100 there too).
 */
@Composable
fun OrderPairRow(leftText: String, rightText: String, leftWidth: Float) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.width(100.dp)) { Text(leftText, fontSize = 13.sp) }
        Text(rightText, Modifier.weight(1f), fontSize = 13.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.End)
    }
}
