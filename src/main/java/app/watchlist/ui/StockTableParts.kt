package app.watchlist.ui

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.column.ColumnEntity
import app.model2.PmpStock
import com.jaltaren.trading.R

/** Names `StockTableKt` uses that no file held, written from its calls. */

/** The row's start inset before the symbol column. */
val RowStartPadding = 12.dp

/** A column's title from its tag (the columns' own labels). */
fun columnTitle(context: Context, column: String): String = ColumnEntity(column, 0, true).getLabel(context)

/** The symbol line shows the trading code; the tag marks delayed quotes. */
val PmpStock.symbol: String get() = tradeCode
val PmpStock.showTag: Boolean get() = delayed

@Composable
fun StockTag(modifier: Modifier, highlighted: Boolean) {
    val color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    Text(
        stringResource(R.string.td_delayed),
        modifier.border(1.dp, color, RoundedCornerShape(2.dp)).padding(horizontal = 2.dp),
        color,
        fontSize = 10.sp,
        maxLines = 1,
    )
}

/** Shares (exchange type 'E') compare the last price with the close, others with the previous settlement. */
fun app.ui.view.CharHelper.isStockExchange(exchangeCode: Char): Boolean = isShares(exchangeCode)
