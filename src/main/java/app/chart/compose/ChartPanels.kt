/*
 * Builds a panel for switching watchlists and charts: a title row on top, with a watchlist row on
 * the left and a stock row or a status message on the right. ChartPanel keeps the selected
 * watchlist index and the selected chart index as local state, both seeded from indexPair. It
 * passes them down to ContentList and ItemList for highlighting. On a click, it updates its own
 * state first and then forwards the index to the caller's callback.
 */
package app.chart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaltaren.trading.R as AmendR
import com.jaltaren.trading.R
import app.theme.LocalViewColor
import app.ui.dialog.BottomDivider
import app.ui.dialog.ChartText
import app.ui.dialog.TitleSearch
import app.ui.dialog.TopDivider
import app.model.WatchlistBean
import app.model2.PmpStock

@Composable
fun ContentList(
    wlstList: List<WatchlistBean>,
    index: Int,
    selectWlst: (Int) -> Unit,
    modifier: Modifier
) {
    // A negative index is clamped to 0, so -1 starts scrolled at the first item.
    // rememberLazyListState reads this value only when the state is first created, so a later
    // index change moves the highlight but not the scroll position.
    val listState =
        rememberLazyListState(initialFirstVisibleItemIndex = if (index < 0) 0 else index)
    val td_select_bg_color: Color =
        LocalViewColor.current.Tl
    val line_color: Color = LocalViewColor.current.line_color
    LazyRow(
        modifier = modifier,
        state = listState,
    ) {
        // Each cell reports its own position i through selectWlst when clicked. Only the cell
        // whose i equals index gets the selected background; every other cell is transparent.
        itemsIndexed(wlstList)
        { i, item ->
            ChartView(
                indexItem = item,
                Modifier
                    .clickable { selectWlst(i) }
                    .background(if (i == index) td_select_bg_color else Color.Transparent),
                line_color
            )
        }
    }
}

/**
 * 显示状态消息
 */
@Composable
fun RowScope.ShowStatusMessage(messageId: Int, screenHeight: Float) {
    Box(
        modifier = Modifier
            .weight(2f)
            .height((screenHeight - 100).dp),
        contentAlignment = Alignment.Center,
    ) {
        ChartText(
            text = stringResource(messageId),
            fontSize = 13.sp,
            alpha = .7f
        )
    }
}

/**
 * 显示条目列表
 */
@Composable
fun ItemList(
    gistList: List<PmpStock>,
    index: Int,
    indexPair: Pair<Int, Int>,
    selectChart: (Int) -> Unit,
    modifier: Modifier
) {
    // The initial scroll position comes from indexPair.second, not from index. The highlight
    // follows index, while the first visible item stays wherever the panel opened.
    val firstIndex = indexPair.second
    val listState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = if (firstIndex < 0) 0 else firstIndex
        )
    LazyRow(
        modifier = modifier,
        state = listState
    ) {
        itemsIndexed(gistList) { i, item ->
            PositionView(
                item = item,
                Modifier
                    .clickable { selectChart(i) }
                    .background(if (index == i) LocalViewColor.current.Tl else Color.Transparent)
            )
        }
    }
}

@Composable
fun ChartPanel(
    key: String?, isLoading: Boolean,
    wlstList: List<WatchlistBean>,
    itemList: List<PmpStock>,
    indexPair: Pair<Int, Int>,
    onTitleClick: () -> Unit,
    selectWlst: (Int) -> Unit,
    selectChart: (Int) -> Unit
) {
    // The panel is 70 percent of the screen height in dp; for example, an 800 dp screen gives 560.
    val screenHeight = (LocalConfiguration.current.screenHeightDp * 0.7).toFloat()

    // remember has no keys, so both indexes are seeded from indexPair on the first composition
    // only. Later changes to indexPair do not reset them.
    var selectIndex by remember {
        mutableIntStateOf(indexPair.first)
    }
    var chartIndex by remember {
        mutableIntStateOf(indexPair.second)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(screenHeight.dp)
    ) {
        SwitchTitleRow(key, onTitleClick)

        // 左侧图表列表占 1/3 宽度，右侧列表占 2/3
        Row(
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            ContentList(
                wlstList, selectIndex,
                { i ->
                    selectIndex = i
                    // The local index is set before the callback runs, so the highlight moves on
                    // the next recomposition whatever the caller does with the index.
                    selectWlst(i)
                },
                modifier = Modifier
                    .weight(1f)
                    .background(LocalViewColor.current.bg_color.copy(alpha = 0.05f), RectangleShape)
                    .fillMaxHeight()
            )
            // Loading is checked before emptiness, so the loading message shows while isLoading is
            // true even if itemList already has entries.
            if (isLoading) {
                ShowStatusMessage(messageId = R.string.loading, screenHeight = screenHeight)
            } else {
                if (itemList.isEmpty()) {
                    ShowStatusMessage(messageId = R.string.no_data, screenHeight = screenHeight)
                } else {
                    ItemList(
                        gistList = itemList,
                        chartIndex,
                        indexPair,
                        { i ->
                            chartIndex = i
                            selectChart(i)
                        },
                        modifier = Modifier.weight(2f)
                    )
                }
            }
        }
    }
}

@Composable
fun SwitchTitleRow(
    key: String?,      //标题
    onTitleClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopDivider()
        TitleSearch(
            Modifier
                .fillMaxWidth(1f)
                .padding(top = 2.dp, bottom = 6.dp),
            key ?: stringResource(AmendR.string.td_switch_contract),
            onTitleClick
        )
        BottomDivider()
    }
}
