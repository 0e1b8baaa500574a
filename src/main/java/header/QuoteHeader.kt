package header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.joins.content

/**
 * The alert detail form's quote header (written from its calls): the symbol over its name, and where the feed has a
 * last price, that price with its change, coloured by its [trend] (up green, down red).
 */
object QuoteHeader {
    fun detailed(symbol: String, name: String, last: String, change: String, trend: Int, composer: Composer, changed: Int) =
        composer.content {
            Row(Modifier.padding(horizontal = 16.dp)) {
                Column(Modifier.weight(1f)) { Text(symbol, fontWeight = FontWeight.Bold); Text(name) }
                val color = when { trend > 0 -> Color(0xFF2E7D32); trend < 0 -> Color(0xFFC62828); else -> Color.Unspecified }
                Column { Text(last, color = color); Text(change, color = color) }
            }
        }

    fun simple(symbol: String, name: String, composer: Composer, changed: Int) = composer.content {
        Column(Modifier.padding(horizontal = 16.dp)) { Text(symbol, fontWeight = FontWeight.Bold); Text(name) }
    }
}
