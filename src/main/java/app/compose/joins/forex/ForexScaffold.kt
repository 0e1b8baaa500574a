package scaffold

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.trade.ui3.TradeParamQuantityStepper
import app.trade.ui3.TradeParamSelector
import app.compose.joins.content

// The forex and futures tickets' lowered frame and fields (showTradeScreen, showOrderPanel, TradeScaffoldBody),
// over the tickets' source frame and rows (app.trade.ui3).

/**
 * Lowered `TradeScreenScaffold(loading, topBar, buy, submittable, onSubmit, banner, summary, bottomBar, content)`:
 * the submit button is enabled once the ticket has loaded ([loading] false); a null slot draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun TradeScreenScaffold(
    loading: Boolean, topBar: ComposableLambda?, buy: Boolean, submittable: Boolean, onSubmit: () -> Unit,
    banner: ComposableLambda?, summary: ComposableLambda?, bottomBar: ComposableLambda?, content: ComposableLambda,
    composer: Composer, changed: Int,
) = composer.content {
    fun slot(lambda: ComposableLambda?): @Composable () -> Unit = { lambda?.invoke(androidx.compose.runtime.currentComposer, 0) }
    app.trade.ui3.TradeScreenScaffold(!loading, slot(topBar), buy, submittable, onSubmit, slot(banner), slot(summary), slot(bottomBar)) {
        content.invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}

object TradeFields {
    /** Lowered `SelectorField(label, onClick, modifier, trailing, enabled = true)`: a row opening its choice. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SelectorField(
        label: String, onClick: () -> Unit, modifier: Modifier, trailing: Any, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        val trailingContent: @Composable () -> Unit = { (trailing as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        TradeParamSelector(label, onClick, modifier, trailingContent, if (default and 16 != 0) true else enabled)
    }

    /** Lowered `QuantityField(value, onPlus, onMinus, onValueChange, modifier, readOnly, hint, isError, ...)`. */
    @Suppress("UNUSED_PARAMETER")
    fun QuantityField(
        value: String, onPlus: () -> Unit, onMinus: () -> Unit, onValueChange: (String) -> Unit, modifier: Modifier,
        readOnly: Boolean, hint: String, isError: Boolean, error: String?, label: String?, suffix: String?,
        decimals: Int, maxLength: Int, composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        TradeParamQuantityStepper(
            label ?: androidx.compose.ui.res.stringResource(com.jaltaren.trading.R.string.td_quantity), onValueChange, onMinus, onPlus,
            modifier, !readOnly, value, isError, error, hint, suffix, decimals, maxLength,
        )
    }
}
