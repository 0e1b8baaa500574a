package fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.math.BigDecimal

/** The price rows' defaults (`OrderPriceFieldsKt`): their side padding and the tick-size hint. */
object TradeFieldDefaults {
    val horizontalPadding: Float get() = app.trade.ui2.SpacingMedium.value

    /** Lowered [app.trade.ui2.tickSizeLabel]: "Tick size: x" when [show], else null. */
    fun tickSizeLabel(tickSize: BigDecimal, show: Boolean, composer: Composer): String? {
        var label: String? = null
        val block: @Composable () -> Unit = { label = app.trade.ui2.tickSizeLabel(tickSize, show) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
        return label
    }
}
