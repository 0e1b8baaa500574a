/*
 * Routes a label chosen from the menu to the captured alert item: the amend label opens editing,
 * and the cancel label runs cancellation.
 */
package app.alert.ui

import alert.bean.PriceAlertHistoryBean
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import kotlin.jvm.internal.Lambda

/**
 * "修改 / 取消" 菜单的选择回调：按所选文案分别触发修改或取消。
 */
internal class AmendCancelActionHandler(
    val amendLabel: String,
    val onAmend: OpenPriceAlertEditAction,
    val item: PriceAlertHistoryBean,
    val cancelLabel: String,
    val onCancel: (PriceAlertHistoryBean) -> Unit,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(option: String) {
        // The two checks are independent, so equal labels would fire both callbacks, and a label
        // matching neither fires none.
        if (option == amendLabel) onAmend(item)
        if (option == cancelLabel) onCancel(item)
    }
}
