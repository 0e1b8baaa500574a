/*
 * Composes the alert row at a given index: a content box with a remembered card body, a remembered
 * amend/cancel menu, and a runner that sends the item to the detail action. Change flags for the
 * scope and the index are resolved first, so an unchanged row can be skipped.
 */
package app.alert.ui

import app.base.ActionVector
import alert.bean.PriceAlertHistoryBean
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.alert.content.ActionRunner
import app.alert.content.ContentBox
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import com.jaltaren.trading.alert.ShowPriceAlertDetailAction
import kotlin.jvm.internal.Lambda
import layout.ItemContentLambda
import composable.ComposableLambdaFactory

/**
 * 提醒列表每一项的内容：卡片主体加"修改 / 取消"菜单。
 */
internal class PriceAlertItemsContent(
    val items: ActionVector<PriceAlertHistoryBean>,
    val onAmend: OpenPriceAlertEditAction,
    val onCancel: (PriceAlertHistoryBean) -> Unit,
    val onRefresh: ShowPriceAlertDetailAction,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the scope bits are unset, the composer is asked: 4 marks the scope as changed and 2
        // as unchanged.
        val newChanged = if (changed and 6 == 0) changed or if (composer.changed(scope)) 4 else 2 else changed
        // The index bits work the same way, with 32 for changed and 16 for unchanged.
        val finalChanged = if (newChanged and 0b110000 == 0) newChanged or if (composer.changed(index)) 32 else 16 else newChanged
        // Skips only when scope and index are both unchanged and bit 128 is set, as in 2|16|128 =
        // 0b10010010, and the composer allows skipping.
        if (finalChanged and 0b10010011 != 0b10010010 || !composer.skipping) {
            val item = items[index]
            composer.startReplaceableGroup(710069273)
            ContentBox(
                ComposableLambdaFactory.rememberComposableLambda(-981588070, ItemContentLambda(item, 3), composer),
                null,
                ComposableLambdaFactory.rememberComposableLambda(-691243432, PriceAlertActionsContent(onAmend, item, onCancel), composer),
                ActionRunner(1, onRefresh, item),
                composer,
                390,
                2,
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
