/*
 * Shows the price alert history inside a pull-to-refresh box. Refreshing is passed straight
 * through, and a pull calls onInactiveLoad. An empty list shows ShowItemTitle; otherwise
 * AlertTopBar hands the list and onShowDetail to AlertListContentLambda with kind 1.
 */
package app.alert.ui

import app.alert.content.AlertListContentLambda
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.banner.ShowItemTitle
import com.jaltaren.trading.alert.InActiveFragmentLoadFunction
import com.jaltaren.trading.alert.ShowDetailDialogFunction
import app.ui.refresh.NovaPullToRefreshBox

/**
 * @param [refreshing] 是否正在刷新
 * @param [list] 数据列表
 * @param [onInactiveLoad] 下拉刷新回调函数
 * @param [onShowDetail] 传给列表的回调函数
 * */
@Composable
fun AlertListContent(
    refreshing: Boolean,
    list: SnapshotStateList<PriceAlertHistoryBean>,
    onInactiveLoad: InActiveFragmentLoadFunction,
    onShowDetail: ShowDetailDialogFunction
) = NovaPullToRefreshBox(
    refreshing,
    onInactiveLoad,
) {
    // Because list is a SnapshotStateList read during composition, clearing or adding items
    // recomposes this block and switches between the empty layout and the list.
    if (list.isEmpty()) {
        // 展示空布局
        ShowItemTitle()
    } else {
        // 展示列表
        AlertTopBar(list, onShowDetail)
    }
}

/**
 * 展示铺满的列表
 * */
@Composable
fun AlertTopBar(
    list: SnapshotStateList<PriceAlertHistoryBean>,
    onShowDetail: ShowDetailDialogFunction,
) = Oooo000.OooO00o(
    androidx.compose.foundation.layout.OooO0OO,
    content = AlertListContentLambda(1, list, onShowDetail)
)
