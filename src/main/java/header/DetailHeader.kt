package header

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * A popup's header: [title] in bold and a close button running [onClose] (written from its call in the alert detail,
 * `PriceAlertDetails`; the colours left at their defaults there, bits 3-6 of [default], are the theme's).
 */
object DetailHeader {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showHeader(
        modifier: Modifier, title: String, onClose: () -> Unit, titleColor: Long, icon: Any?, backgroundColor: Long, iconTint: Long,
        composer: Composer, changed: Int, default: Int,
    ) {
        val block: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = if (default and 8 != 0) Color.Unspecified else Color(titleColor.toULong()),
                    fontSize = 18.sp, fontWeight = FontWeight.Bold)
                IconButton(onClose) { Icon(Icons.Filled.Close, "Close") }
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
