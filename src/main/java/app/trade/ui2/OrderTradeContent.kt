/*
 * Restartable composable lambda that calls renderBracketPanel with the view model, both amend
 * actions and the stored flags with the lowest bit set via ChangedFlags.update, ignoring the
 * incoming changed value.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.ResetAmendFlagAction
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class OrderTradeContent(
    val orderViewModel: AmendOrderViewModel,
    val tradeParams: AmendOrderAmendAction,
    val tradeSettings: ResetAmendFlagAction,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, changed: Int) {
        renderBracketPanel(orderViewModel, tradeParams, tradeSettings, c, ChangedFlags.update(flags or 1))
    }
}
