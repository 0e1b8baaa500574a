/*
 * Shows a full-width banner on the theme's error-container color, with the one-click-trade-enabled
 * text and a 16 dp settings icon. Tapping the icon calls onSettingsClick. The text itself takes no
 * clicks.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltaren.am.order.OpenTradeQuoteAction
import app.ui.dialog.AppText
import modifiers.safeClickable
import com.jaltaren.trading.R

@Composable
fun OrderSettings(onSettingsClick: () -> Unit) {
    // The background comes before the padding, so the color fills the 16 dp side margins too.
    // SpaceEvenly spreads the free width equally around the text and the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arguments are passed by position, so their order must match AppText's parameter
        // list.
        AppText(
            stringResource(R.string.td_one_click_trade_enabled),
            Modifier.padding(start = 2.dp),
            Color(0xFF4B4B4B),
            11,
        )
        // With a null contentDescription, accessibility services get no label for this button.
        // Color.Unspecified draws the drawable in its own colors.
        Icon(
            painter = painterResource(R.drawable.td_order_setting),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .safeClickable(onClick = onSettingsClick),
            tint = Color.Unspecified,
        )
    }
}
