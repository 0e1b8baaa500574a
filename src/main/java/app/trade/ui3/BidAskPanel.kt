/*
 * Renders a two-sided quote row: a bid cell and an ask cell split by a short vertical line, each
 * showing a colored circular label, a price and a volume. A cell is clickable only when it is
 * given a callback. BidAskPanel.render and the State-taking BidAskRow overload both pass their
 * arguments to the String-based BidAskRow. They do this by invoking a composable lambda directly
 * with the caller's Composer. BidAskRow then fills two PriceColumn calls, one for each side.
 */
package app.trade.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R
import app.banner.ThemeMode.isDark
import app.text.AlphaText
import app.ui.dialog.AnimatedText as AnimatedValue
import androidx.compose.material3.VerticalDivider as VerticalLine

/**
 * 盘口买卖栏 - 左买 右卖
 */
@Composable
fun BidAskRow(
    bidPrice: String, askPrice: String,
    bidVolume: String, askVolume: String,
    onBidClick: (() -> Unit)? = null,
    onAskClick: (() -> Unit)? = null,
) {
    // Both cells get weight 1f, so they split the row's width evenly whatever the length of their
    // text. The divider is a fixed 30dp tall rather than matching the row height. The ask color
    // switches with isDark(), while the bid color stays the same in both themes.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 左侧: 买价+量
        PriceColumn(
            label = stringResource(R.string.td_stock_bid),
            priceText = bidPrice,
            volText = bidVolume,
            color = Color(0xFF0584FE),
            modifier = Modifier.weight(1f),
            onClick = onBidClick,
        )

        // 中间分隔
        VerticalLine(Modifier.height(30.dp))

        // 右侧: 卖价+量
        PriceColumn(
            label = stringResource(R.string.td_stock_ask),
            priceText = askPrice,
            volText = askVolume,
            color = Color(if (isDark()) 0xFFFD5950 else 0xFFEC2D30),
            modifier = Modifier.weight(1f),
            onClick = onAskClick,
        )
    }
}

/**
 * Lays out one side of the quote. The padding is chained after clickable, so the 10dp vertical and
 * 24dp start padding lie inside the touch area, and tapping them also fires onClick. When onClick
 * is null, no clickable modifier is added, so the cell gets no ripple or click semantics.
 */
@Composable
fun PriceColumn(
    label: String, priceText: String, volText: String,
    color: Color,
    modifier: Modifier,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
            .padding(vertical = 10.dp)
            .padding(start = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 标签: 圆形色块内居中显示
        Box(
            Modifier.size(40.dp).background(color, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The 13dp size is turned into sp through the current density, which divides out the
            // user's font scale. The label therefore keeps the same pixel size and still fits
            // inside the fixed 40dp circle.
            Text(
                label,
                fontSize = with(LocalDensity.current) { 13.dp.toSp() },
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.width(16.dp))
        Column(verticalArrangement = Arrangement.Center) {
            // 大字号价格
            AnimatedValue(priceText) {
                Text(
                    priceText, fontSize = 17.sp, fontWeight = FontWeight.W800,
                    lineHeight = 22.sp,
                )
            }
            Spacer(Modifier.width(2.dp))
            // 量
            Row {
                AlphaText(
                    stringResource(R.string.td_stock_volume),
                    fontSize = 12.sp, fontWeight = FontWeight.Light, alpha = 0.75f,
                )
                // Separates the volume caption from the volume value on the same line.
                Spacer(Modifier.width(4.dp))
                AlphaText(
                    volText,
                    fontSize = 12.sp, fontWeight = FontWeight.Light, alpha = 0.75f,
                )
            }
        }
    }
}

/** Lowered `BidAskRow(bid, ask, bidSize, askSize, onBidClick, onAskClick)` under the name `PmpComposables` calls. */
object BidAskPanel {
    /**
     * Takes nullable Function0 callbacks and wraps each one in a () -> Unit that drops its result.
     * A null callback stays null, so that cell is not clickable. The lambda is invoked with the
     * caller's composer and 0 in place of the given changed value, and the default flags are not
     * used.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(
        bidPrice: String, askPrice: String, bidSize: String, askSize: String, onBidClick: Function0<*>?, onAskClick: Function0<*>?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) {
        val block: @Composable () -> Unit = {
            BidAskRow(bidPrice, askPrice, bidSize, askSize, onBidClick?.let { { it() } }, onAskClick?.let { { it() } })
        }
        (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Lowered [BidAskRow] over the order form's live states (the chart overlay's quote row): the bid ([entryPrice]), the
 * ask ([limitPrice]) and their sizes ([limitPercent], [stopPercent]), as the form names the feed's fields.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BidAskRow(
    entryPrice: androidx.compose.runtime.State<*>, limitPrice: androidx.compose.runtime.State<*>,
    limitPercent: androidx.compose.runtime.State<*>, stopPercent: androidx.compose.runtime.State<*>,
    onLimitPriceChanged: Function0<*>?, onLimitPercentChanged: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int,
    incognito: Int,
) {
    // Each State is read when the lambda runs and is converted with toString, so a null value
    // shows as the text "null". onLimitPriceChanged becomes the bid click and
    // onLimitPercentChanged the ask click. The changed and incognito arguments are ignored.
    val block: @Composable () -> Unit = {
        BidAskRow(entryPrice.value.toString(), limitPrice.value.toString(), limitPercent.value.toString(), stopPercent.value.toString(),
            onLimitPriceChanged?.let { { it() } }, onLimitPercentChanged?.let { { it() } })
    }
    (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
