package app.trade.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaltaren.trading.R

object BidAskComposables {

    /** 日历图标 */
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.td_calendar),
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = LocalContentColor.current,
        )
    }

    /** Lowered `TradeParamBaseRow` with its title and trailing slots as lambdas ([InnerPadding.TradeParamBaseRow]). */
    @JvmStatic
    fun TradeParamBaseRow(
        content: androidx.compose.runtime.internal.ComposableLambda, modifier: Modifier?, title: Function3<*, *, *, *>?,
        trailing: Function3<*, *, *, *>?, spacing: Float, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = InnerPadding.TradeParamBaseRow(content, modifier, title as androidx.compose.runtime.internal.ComposableLambda?,
        trailing as androidx.compose.runtime.internal.ComposableLambda?, spacing, enabled, composer, changed, default)

    /** Lowered `TradeParamSummary(amount)` ([app.trade.ui3.TradeParamSummary]). */
    @JvmStatic
    fun TradeParamSummary(amount: java.math.BigDecimal?, composer: androidx.compose.runtime.Composer?, changed: Int) =
        app.trade.ui3.TradeParamSummary(amount, composer, changed)
}
