package app.chart.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.WatchlistBean
import app.model2.PmpStock
import app.ui.dialog.ChartText

/** The contract picker's watchlist cell: the list's name over a divider of [lineColor]. */
@Composable
fun ChartView(indexItem: WatchlistBean, modifier: Modifier, lineColor: Color) {
    Column(modifier) {
        ChartText(indexItem.listName, 14.sp, modifier = Modifier.padding(12.dp))
        HorizontalDivider(color = lineColor)
    }
}

/** The contract picker's contract cell: its name and code. */
@Composable
fun PositionView(item: PmpStock, modifier: Modifier) {
    Column(modifier.padding(12.dp)) {
        ChartText(item.displayName, 14.sp)
        ChartText(item.seriesCode, 11.sp, alpha = .7f)
    }
}
