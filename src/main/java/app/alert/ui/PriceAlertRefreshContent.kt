/*
 * Composes the body of a pull-to-refresh container: with alerts it shows the alert scaffold and
 * wires in a refresh action kept across recompositions, and with none it shows the empty title
 * view. The refresh action is built from the shared refresh and empty states, so those states tie
 * this content to whatever else holds them.
 */
package app.alert.ui

import app.base.ActionVector
import actions.RefreshLambda
import layout.PullToRefreshScope
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.banner.ShowItemTitle
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import com.jaltaren.trading.alert.ShowPriceAlertDetailAction
import com.jaltaren.trading.alert.renderAlertScaffold
import kotlin.jvm.internal.Lambda

/**
 * 下拉刷新容器的内容：无数据时显示空视图，否则渲染提醒列表。
 */
internal class PriceAlertRefreshContent(
    val items: ActionVector<PriceAlertHistoryBean>,
    val onCancel: ShowPriceAlertDetailAction,
    val onAmend: OpenPriceAlertEditAction,
    val refreshState: MutableState<PriceAlertHistoryBean?>,
    val emptyState: MutableState<Boolean>,
) : Lambda<Unit>(3), Function3<PullToRefreshScope, Composer, Int, Unit> {
    override fun invoke(scope: PullToRefreshScope, composer: Composer, changed: Int) {
        if (!(changed and 0b1010001 == 0b10000 && composer.skipping)) {
            if (items.isNotEmpty()) {
                // Each branch opens its own replaceable group key, so switching between the list
                // and the empty view replaces the slots instead of reusing them.
                composer.startReplaceableGroup(319918893)
                composer.startReplaceableGroup(841609202)
                // On first composition the remembered slot holds Composer.Empty, so the action is
                // created and stored once. Later compositions reuse that stored instance even if
                // different state objects are passed in.
                var refreshAction = composer.rememberedValue()
                if (refreshAction === Composer.Empty) {
                    refreshAction = RefreshLambda(2, refreshState, emptyState)
                    composer.updateRememberedValue(refreshAction)
                }
                val refreshAction2 = refreshAction as (PriceAlertHistoryBean) -> Unit
                composer.endReplaceableGroup()
                // The remembered action is handed on as the per-item callback, next to the detail
                // and edit actions.
                renderAlertScaffold(items, onCancel, onAmend, refreshAction2, composer, 3080)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(319864426)
                ShowItemTitle(null, composer, 0, 1)
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
