/*
 * Shows an inline notice: a 13 dp attention icon followed by the one-click-trade-enabled message,
 * vertically centred in a row sized by the caller's modifier.
 */
package app.trade.ui2

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import app.ui.dialog.DialogText
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.mainContentColor
import com.jaltaren.trading.R

/**
 * 一键交易。
 */
@Composable
fun OneClickTradeSection(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription keeps the icon out of accessibility announcements, so the text
        // alone carries the message.
        Icon(
            painter = painterResource(app.base.DrawableRes.base_vc_attention_line),
            contentDescription = null,
            tint = mainContentColor,
            modifier = Modifier.size(13.dp)
        )
        // The text uses a fixed ARGB colour instead of a theme colour like the icon tint; 2 dp
        // start padding separates it from the icon.
        DialogText(
            text = stringResource(id = R.string.td_one_click_trade_enabled),
            fontSize = 11,
            modifier = Modifier.padding(start = 2.dp),
            color = Color(0xFFEC2D30)
        )
    }
}
