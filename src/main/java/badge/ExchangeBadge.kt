/*
 * Draws a symbol's exchange letter as small single-line text inside a 1dp rounded border. The
 * border and the text share one colour, chosen by `highlighted`, and `large` picks 12sp over 10sp.
 */
package badge

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The small boxed letter of a symbol's exchange type before its code (`StockTableKt.StockHeader`). */
@Composable
fun ExchangeBadge(exchangeCode: Char, modifier: Modifier, highlighted: Boolean, large: Boolean) {
    val color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    // Padding comes after the border in the chain, so the 2dp gap sits inside the border around
    // the letter.
    Text(
        exchangeCode.toString(),
        modifier.border(1.dp, color, RoundedCornerShape(2.dp)).padding(horizontal = 2.dp),
        color,
        fontSize = if (large) 12.sp else 10.sp,
        maxLines = 1,
    )
}
