/*
 * Supplies the Compose content of a price alert detail dialog by showing the dialog's history bean
 * with a dismiss action, or closing the dialog when it holds no bean.
 */
package com.jaltaren.trading.alert

import app.alert.ui.PriceAlertDetails
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class DetailDialogContentLambda(val dialog: PriceAlertDetailDialog) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // Nothing changed and the composer may skip this group
        if ((num and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val priceAlertHistoryBean = dialog.historyBean
        composer.startReplaceableGroup(-755697497)
        if (priceAlertHistoryBean != null) {
            PriceAlertDetails(priceAlertHistoryBean, DismissDetailDialogAction(dialog), composer, 8)
        } else {
            // With no bean there is nothing to show, so the dialog removes itself instead of
            // composing an empty group.
            dialog.dismissAllowingStateLoss()
        }
        composer.endReplaceableGroup()
    }
}
