package panel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.amend.TradeParamFields
import app.compose.joins.content
import app.trade.ui3.TradeParamQuantityStepper
import java.math.BigDecimal
import resources.stringResource

/**
 * Lowered quantity stepper of the amend form (`OrderFormContent`): [value] typed ([onChange]) or stepped ([onPlus],
 * [onMinus]), the lot [step] as its hint; labelled Quantity.
 */
object StepperInput {
    @Suppress("UNUSED_PARAMETER")
    fun show(
        value: String, onPlus: () -> Unit, onMinus: () -> Unit, onChange: (String) -> Unit, modifier: Modifier, readOnly: Boolean,
        step: BigDecimal?, isError: Boolean, error: String?, hint: String?, suffix: String?, decimals: Int, maxLength: Int,
        composer: Composer, changed: Int, default: Int,
    ) {
        val label = stringResource(TradeParamFields.td_quantity, composer)
        composer.content {
            TradeParamQuantityStepper(label, onChange, onMinus, onPlus, modifier, !readOnly, value, isError, error,
                hint ?: step?.toPlainString(), suffix, decimals, maxLength)
        }
    }
}
