@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tradeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.joins.content

/** Lowered calls of the quote cells (`app.trade.ui3.StockChangeKt`) as the amend form's quote row calls them (`StockTableKt`). */
object StockCells {
    /** `PriceLabel(label, price, modifier, color, animate, fontSize)`; a set bit of [default] (3 colour, 4 animate, 5 size) takes that default. */
    @Suppress("UNUSED_PARAMETER")
    fun PriceLabel(
        label: String, price: String, modifier: Modifier?, color: Long, animate: Boolean, fontSize: Long,
        composer: Composer, changed: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        composer.content {
            app.trade.ui3.PriceLabel(label, price, modifier ?: Modifier, if (d(3)) Color.Unspecified else Color(color.toULong()),
                d(4) || animate, if (d(5)) 13.sp else TextUnit(fontSize))
        }
    }

    /** `StockChange(change, modifier, trend)`: the change in the colour of its sign. */
    @Suppress("UNUSED_PARAMETER")
    fun StockChange(trend: Int, changed: Int, modifier: Modifier, change: String, composer: Composer) =
        composer.content { app.trade.ui3.StockChange(change, modifier, trend) }
}

/** Lowered `Switch(checked, onChange, trackEnabled, thumbHeight, thumbWidth, thumbPadding)` ([app.trade.ui3.Switch]). */
object TradeSwitches {
    fun TradeSwitch(
        checked: Boolean, onChange: (Boolean) -> Unit, trackEnabled: Boolean, thumbHeight: Float, thumbWidth: Float, thumbPadding: Float,
        composer: Composer, changed: Int, default: Int,
    ) = app.trade.ui3.Switch(checked, onChange, trackEnabled, thumbHeight, thumbWidth, thumbPadding, composer, changed, default)
}

/**
 * Lowered `TradeParamBaseRow(content, modifier, title, trailing, spacing, enabled)` as the amend form's order id row calls it:
 * its title over its value in a column (both slots take the column's scope), the trailing slot beside them.
 * ([app.trade.ui3.InnerPadding.TradeParamBaseRow] gives the value a row's scope, as the alert and date rows' slots take.)
 */
object TradeParamRows {
    @Suppress("UNUSED_PARAMETER")
    fun TradeParamBaseRow(
        content: androidx.compose.runtime.internal.ComposableLambda, modifier: Modifier?, title: androidx.compose.runtime.internal.ComposableLambda?,
        trailing: Function3<*, *, *, *>?, spacing: Float, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        androidx.compose.foundation.layout.Row(modifier ?: Modifier) {
            androidx.compose.foundation.layout.Column(Modifier.weight(1f),
                androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(if (default and 16 != 0) 0f else spacing))) {
                title?.invoke(this, androidx.compose.runtime.currentComposer, 0)
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
            (trailing as androidx.compose.runtime.internal.ComposableLambda?)?.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
