/*
 * Fills the alert LazyColumn with one lazily composed row per alert, each typed through the
 * content-type lambda and drawn by the row content, followed by a single trailing spacer item.
 */
package app.alert.ui

import app.base.ActionVector
import alert.bean.PriceAlertHistoryBean
import androidx.compose.foundation.lazy.LazyListScope
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import com.jaltaren.trading.alert.ShowPriceAlertDetailAction
import kotlin.jvm.internal.Lambda
import functions.ContentTypeLambda
import app.compose.joins.ComposableLambda
import app.compose.joins.item
import app.compose.joins.items

/**
 * 提醒列表 LazyColumn 的内容：逐条渲染提醒，末尾追加留白项。
 */
internal class PriceAlertLazyListContent(
    val items: ActionVector<PriceAlertHistoryBean>,
    val onAmend: OpenPriceAlertEditAction,
    val onCancel: (PriceAlertHistoryBean) -> Unit,
    val onRefresh: ShowPriceAlertDetailAction,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The row count is read from items.size at this call, and each row indexes the same
        // vector, so the vector must not shrink before its rows are composed.
        scope.items(items.size, null, ContentTypeLambda(items, 3), ComposableLambda(-1091073711, PriceAlertItemsContent(items, onAmend, onCancel, onRefresh), true))
        // 列表末尾的留白项
        scope.item(null, null, PriceAlertItemLambdas.lambda)
    }
}
