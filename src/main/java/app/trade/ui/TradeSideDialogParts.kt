package app.trade.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R
import recompose.ChangedFlags

/** The preview's title slot: the side and the confirm suffix ([PlaceOrderConfirmContent]). */
@Suppress("UNCHECKED_CAST")
class TradeSideDialogTitle(private val title: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (PlaceOrderConfirmContent(title) as (Composer, Int) -> Unit)(composer, changed)
}

/** The preview's body slot: the order's labels and values ([OrderPairsContent]). */
@Suppress("UNCHECKED_CAST")
class TradeSideDialogBody(private val bounds: Rect, private val items: List<*>?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (OrderPairsContent(bounds, (items ?: emptyList<OrderPair>()) as List<OrderPair>) as (Composer, Int) -> Unit)(composer, changed)
}

/** The preview's Cancel button text. */
object TradeDialogSingletons {
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.td_cancel)) }
}

/** Recomposes [TwoColumnRow] with the arguments it was called with. */
class TwoColumnRowRecompose(
    private val leftText: String, private val rightText: String, private val leftWidth: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        TwoColumnRow(leftText, rightText, leftWidth, composer, ChangedFlags.updateChangedFlags(this.changed or 1))
}
