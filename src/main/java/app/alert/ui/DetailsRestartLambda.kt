/*
 * Re-invokes a composable with its stored inputs: variant 0 passes owner and callback to
 * PriceAlertDetails, and any other variant passes owner as a PanelItem to PanelContent.show.
 */
package app.alert.ui

import OooOoo0.OoooOO0_2
import app.compose.joins.*
import alert.bean.PriceAlertHistoryBean
import com.jaltaren.trading.alert.DismissDetailDialogAction
import kotlin.jvm.internal.Lambda
import model.PanelItem
import panel.PanelContent

class DetailsRestartLambda(
    val owner: Any?,
    val callback: o0O0oOO.OooO00o_2<*>,
    val changed: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<o000oOoO.OooO_2, Int, Unit> {
    override fun invoke(composer: o000oOoO.OooO_2, value: Int) {
        when (variant) {
            0 -> {
                // Only the lowest bit of changed is forced on before OooOo0o, e.g. 6 becomes 7 and
                // 7 stays 7.
                val i = OoooOO0_2.OooOo0o(changed or 1)
                PriceAlertDetails(owner as PriceAlertHistoryBean, callback as DismissDetailDialogAction, composer, i)
            }
            else -> {
                val i = OoooOO0_2.OooOo0o(changed or 1)
                PanelContent.show(owner as PanelItem, callback, composer, i)
            }
        }
    }
}
