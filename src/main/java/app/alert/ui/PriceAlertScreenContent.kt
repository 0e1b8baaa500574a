/*
 * Acts as a recomposition entry for the alert list: it keeps every argument of renderAlertList
 * and, when invoked, calls it again with the stored flags adjusted. The cacheKey parameter is not
 * used.
 */
package app.alert.ui

import app.base.ActionVector
import recompose.updateChangedFlags
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composer
import com.jaltaren.trading.alert.ActiveFragmentRefreshAction
import com.jaltaren.trading.alert.ObserveAlertAction
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import com.jaltaren.trading.alert.ShowPriceAlertDetailAction
import com.jaltaren.trading.alert.renderAlertList
import kotlin.jvm.internal.Lambda

/**
 * 重组时以更新后的 changed 标志重新调用 renderAlertList。
 */
internal class PriceAlertScreenContent(
    val active: Boolean,
    val items: ActionVector<PriceAlertHistoryBean>,
    val onCancel: ActiveFragmentRefreshAction,
    val onAmend: ShowPriceAlertDetailAction,
    val onRefresh: OpenPriceAlertEditAction,
    val onDismiss: ObserveAlertAction,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, cacheKey: Int) {
        // Bit 1 is forced on before updateChangedFlags processes the value; for example, stored
        // flags of 0 become 1.
        val changed = flags or 1
        val updatedChanged = updateChangedFlags(changed)
        // The arguments are forwarded in the order they were captured, with the composer and flags
        // last.
        renderAlertList(active, items, onCancel, onAmend, onRefresh, onDismiss, composer, updatedChanged)
    }
}
