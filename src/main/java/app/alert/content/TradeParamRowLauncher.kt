/*
 * Wraps a call to AlertFormSection as a two-argument composable lambda. It holds the modifier, the
 * PriceAlertViewModel, the click action, the submit action, the date picker function and the
 * flags, so the form section can be invoked again with the same inputs.
 */
package app.alert.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alert.ui.PriceAlertViewModel
import com.jaltaren.trading.alert.ShowDatePickerFunction
import com.jaltaren.trading.alert.SubmitPriceAlertAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import param.ParamClickAction
import recompose.ChangedFlags as RecomposeFlags

internal class TradeParamRowLauncher(
    private val modifier: Modifier,
    private val state: PriceAlertViewModel,
    private val viewModel: ParamClickAction,
    private val onDismiss: SubmitPriceAlertAction,
    private val onConfirm: ShowDatePickerFunction,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The stored flags get bit 0 set and then pass through updateChangedFlags; the changed value
     * from the caller is not used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AlertFormSection(
            modifier,
            state,
            viewModel,
            onDismiss,
            onConfirm,
            composer,
            RecomposeFlags.updateChangedFlags(this.flags or 1),
        )
    }
}
