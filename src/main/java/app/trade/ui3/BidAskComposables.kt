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
    /** The trade rows' icon buttons' size (`TradeDateRow`'s calendar button): the steppers' icon size. */
    val buttonSpacing: Float get() = InnerPadding.iconSize.value

    /**
     * Lowered quantity stepper (`TradeTextFieldRow` restarts it): [TradeParamQuantityStepper] with [value] as its text,
     * [onConfirm] its plus and [onDismiss] its minus, refused text ([validator]) shown as an error, [placeholder] its hint.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TradeParamQuantityStepper(
        label: String, onConfirm: () -> Unit, onDismiss: () -> Unit, onValueChange: (String) -> Unit, modifier: Modifier?,
        enabled: Boolean, value: java.math.BigDecimal?, readOnly: Boolean, validator: (String) -> Boolean, placeholder: String,
        iconRes: inputstyle.IconResource?, colorRes: Int, textStyleRes: Int, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) {
        val text = value?.toPlainString().orEmpty()
        val block: @Composable () -> Unit = {
            TradeParamQuantityStepper(
                label, onValueChange, onDismiss, onConfirm, modifier ?: Modifier, enabled && !readOnly, text,
                text.isNotEmpty() && !validator(text), null, placeholder, null, value?.scale() ?: 0, Int.MAX_VALUE,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/** The trade rows' icons under the name `TradeDateRow` reads them by: [BidAskComposables.calendarIcon] as a lowered lambda. */
object TradeRowLambdas {
    @Suppress("UNCHECKED_CAST")
    val calendarIcon: Function2<*, *, *> get() = BidAskComposables.calendarIcon as Function2<*, *, *>
}
