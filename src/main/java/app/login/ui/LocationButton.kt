/*
 * Builds the inside of an outlined location-picker button: a label, a 6 dp gap and a small
 * down-arrow icon. An empty text switches both the label and its colour to a placeholder tip. Any
 * other text is shown as is in the primary text colour.
 */
package app.login.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R as BaseR
import app.compose.joins.content
import com.jaltaren.trading.R
import app.theme.ThemeColors
import app.ui.res.IconHelper

class LocationButton(val text: String) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        `$this$OutlinedButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Skips emitting only when the changed bits masked with 0x51 equal 0x10 and the composer
        // is skipping.
        if ((`$changed` and 0x51) != 0x10 || !`$composer`.skipping) {
            // The label is at least 42 dp wide, even for very short text.
            `$composer`.content { Text(
                if (text.isEmpty())
                    stringResource(R.string.lg_select_location_tip)
                else
                    text,
                modifier = Modifier.widthIn(min = 42.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = if (text.isEmpty())
                    MaterialTheme.colorScheme.onSurfaceVariant
                else
                    ThemeColors.textPrimary
            )

            Spacer(modifier = Modifier.width(6.dp))

            // The Box moves the 14 dp arrow down by 3 dp. The arrow's tint follows the theme's
            // secondary colour whatever the text is.
            Box(
                modifier = Modifier.padding(top = 3.dp)
            ) {
                Icon(
                    IconHelper.icon(BaseR.drawable.base_vc_arrow_down, 0),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            } }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
