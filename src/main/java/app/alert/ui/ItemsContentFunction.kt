package app.alert.ui

import Oooo000.OooO0OO_2
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composer
import app.alert.content.ActionRunner
import app.alert.content.ContentBox
import com.jaltaren.trading.alert.ShowDetailDialogFunction
import composable.ComposableLambdaFactory
import layout.ItemContentLambda

/** One row of the inactive alerts (kind 0): the alert's heading; a tap opens its detail. */
class ItemsContentFunction(
    val items: List<PriceAlertHistoryBean>, val onShowDetail: ShowDetailDialogFunction, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (OooO0OO_2, Int, Composer, Int) -> Unit {
    override fun invoke(scope: OooO0OO_2, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        ContentBox(ComposableLambdaFactory.rememberComposableLambda(-981588070, ItemContentLambda(item, 0), composer), null, null,
            ActionRunner(1, onShowDetail, item), composer, 0, 2)
    }
}
