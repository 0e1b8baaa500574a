/*
 * Receives a padding scope from its caller and checks through the changed flags whether that scope
 * differs. It then either skips or draws OrderEntryScreens.OrderFormBody, using a modifier built
 * from Modifier and that scope. The form gets the captured state and the seven order callbacks.
 */
package app.marketdepth.ui

import androidx.compose.ui.Modifier
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import com.jaltaren.am.marketdepth.SelectAllowFillFunction
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import com.jaltaren.am.marketdepth.SelectExpiryTypeFunction
import com.jaltaren.am.marketdepth.SelectOrderTypeFunction
import kotlin.jvm.internal.Lambda
import layout.PaddingScope
import androidx.compose.runtime.Composer
import app.marketdepth.MarketDepthViewModel2

/**
 * Renders the order form body padded by the surrounding scaffold's content padding.
 */
class MarketDepthItemLambda(
    val state: MarketDepthViewModel2,
    val selectOrderType: SelectOrderTypeFunction,
    val selectAllowFill: SelectAllowFillFunction,
    val selectExpiryType: SelectExpiryTypeFunction,
    val selectExpiryDate: SelectExpiryDateFunction,
    val onOrderItemClick: OrderItemClickFunction,
    val amendOrder: AmendOrderFunction,
    val cancelOrder: CancelOrderFunction
) : Lambda<Unit>(3), Function3<PaddingScope, Composer, Int, Unit> {

    override operator fun invoke(
        it: PaddingScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the bits masked by 14 say nothing about the scope, the composer is asked whether
        // the scope changed, and dirty gets 4 if it did or 2 if not. For example, changed = 16
        // with an equal scope gives dirty = 18.
        if ((changed and 14) == 0) {
            dirty = changed or (if (composer.changed(it)) 4 else 2)
        }
        // dirty = 18 masks to 18, so the form is skipped while the composer is skipping. dirty =
        // 20 masks to 16, so the form is redrawn.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(Modifier, it)
            OrderEntryScreens.OrderFormBody(
                modifier,
                state,
                selectOrderType,
                selectAllowFill,
                selectExpiryType,
                selectExpiryDate,
                onOrderItemClick,
                amendOrder,
                cancelOrder,
                composer,
                64
            )
        }
    }
}
