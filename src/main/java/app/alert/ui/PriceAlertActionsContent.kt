/*
 * Composes one alert's amend/cancel menu: it resolves both labels from resources, builds a
 * selection handler over them and shows them in an expandable list, or skips the group when
 * nothing changed.
 */
package app.alert.ui

import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composer
import app.alert.content.ExpandableList
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import kotlin.jvm.internal.Lambda
import resources.StringResources
import app.amend.TradeParamFields

/**
 * 单条提醒的"修改 / 取消"菜单内容。
 */
internal class PriceAlertActionsContent(
    val onAmend: OpenPriceAlertEditAction,
    val item: PriceAlertHistoryBean,
    val onCancel: (PriceAlertHistoryBean) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Composition is skipped only when the masked bits equal 2 and the composer also permits
        // skipping.
        if (changed and 0b1011 != 2 || !composer.skipping) {
            val amendLabel = StringResources.stringResource(TradeParamFields.td_alert_amend, composer)
            val cancelLabel = StringResources.stringResource(TradeParamFields.td_alert_cancel, composer)
            // The handler matches against these same resolved strings, so the shown labels and the
            // matched labels cannot drift apart.
            val handler = AmendCancelActionHandler(amendLabel, onAmend, item, cancelLabel, onCancel)
            ExpandableList(listOf(amendLabel, cancelLabel), handler, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
