/*
 * Shows the price inputs for the selected expiry's order type by switching on its type string.
 * Each branch puts a small spacer before each field and passes the delegate to it. A type with no
 * match shows nothing and is logged.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.logging2.Logger2
import app.trade.ui3.PriceLimitField
import app.trade.ui3.StopLimitPriceField
import app.trade.ui3.StopPriceField
import trade.delegate.TradeDelegateBase as TradeDelegate
import trade.order.validation.DecimalScaler

@Composable
fun OrderTypeSection(
    delegate: TradeDelegate
) {
    // This flag is worked out once from the same order type. It is passed only to the stop-limit,
    // OCO and OCOSL fields; the other field calls leave it out.
    val isPriceDecimal = DecimalScaler.supportsDecimal(delegate.getSelectedExpiry().orderType)
    // Matching is exact on the string, so each suffixed variant such as "S!" needs its own label.
    when (delegate.getSelectedExpiry().orderType) {
        // this order type shows no price fields
        "M" -> {}
        "K", "L" -> {
            Spacer(Modifier.height(SpacingSmall))
            PriceLimitField(delegate)
        }

        "S", "S!" -> {
            Spacer(Modifier.height(SpacingSmall))
            StopPriceField(delegate)
        }

        "SL", "SL!" -> {
            // The stop field comes before the limit field here, the reverse of the OCO branches.
            Spacer(Modifier.height(SpacingSmall))
            StopPriceField(delegate, isPriceDecimal)
            Spacer(Modifier.height(SpacingSmall))
            PriceLimitField(delegate, isPriceDecimal)
        }

        "OCO" -> {
            Spacer(Modifier.height(SpacingSmall))
            PriceLimitField(delegate, isPriceDecimal)
            Spacer(Modifier.height(SpacingSmall))
            StopPriceField(delegate, isPriceDecimal)
        }

        "OCOSL" -> {
            Spacer(Modifier.height(SpacingSmall))
            PriceLimitField(delegate, isPriceDecimal)
            Spacer(Modifier.height(SpacingSmall))
            StopPriceField(delegate, isPriceDecimal)
            Spacer(Modifier.height(SpacingSmall))
            // OCOSL is the OCO pair followed by a third field.
            StopLimitPriceField(delegate)
        }

        else -> {
            // This runs on every composition while such a type is selected.
            Logger2.log("unsupported orderType: ${delegate.getSelectedExpiry().orderType}")
        }
    }
}
