/*
 * Shows a labelled stock change whose value colour follows the sign of a trend and a stored colour
 * preference. StockChange collects that preference, picks the colour and hands the label, value
 * and colour to PriceLabel. PriceLabel lays out a dimmed label and a bold value in one row, and
 * passes the price string to AnimatedText around the value text.
 */
package app.trade.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R
import app.countryinfo.AppDataStore
import theme.ColorScheme
import app.ui.dialog.AnimatedText
import widgets.AutoResizeText

@Composable
fun StockChange(
    change: String,
    modifier: Modifier,
    trend: Int
) {
    // The initial value false applies until the flow emits, so rises start out in defaultPrimary.
    val isUpColorRed by AppDataStore.getInstance().riseRedColorFlow().collectAsState(false)
    // Only the sign of trend matters, and the preference swaps the pair. For example, trend 3 with
    // the preference false gives defaultPrimary, while trend -3 gives defaultOnPrimary; with the
    // preference true the two colours trade places.
    val deltaColor = if (trend>0) {
        if (isUpColorRed) {
            ColorScheme.defaultOnPrimary
        } else {
            ColorScheme.defaultPrimary
        }
    } else if (trend<0) {
        if (isUpColorRed) {
            ColorScheme.defaultPrimary
        } else {
            ColorScheme.defaultOnPrimary
        }
    } else {
        // A zero trend passes Color.Unspecified, so the value text gets no trend colour.
        Color.Unspecified
    }
    PriceLabel(
        label = stringResource(id = R.string.td_stock_change),
        price = change,
        modifier = modifier,
        color = deltaColor
    )
}

@Composable
fun PriceLabel(
    label: String,
    price: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    animate: Boolean = true,
    fontSize: TextUnit = 13.sp
) {

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is drawn at alpha 0.6, below the value's 0.8 and bold weight, so the
            // number stands out.
            AutoResizeText(text = label, fontSize = fontSize, alpha = 0.6F)
            Spacer(modifier = Modifier.size(1.dp))
            // The caller's modifier applies only to the Row, and AnimatedText gets a fresh
            // Modifier.
            AnimatedText(
                price,
                Modifier
            ) {
                AutoResizeText(
                    text = price,
                    color = color,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    alpha = 0.8f
                )
            }
        }


}
