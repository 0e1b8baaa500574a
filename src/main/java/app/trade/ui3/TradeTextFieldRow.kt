/*
 * Holds every argument of one BidAskComposables.TradeParamQuantityStepper call and replays it with
 * a fresh composer. The final two fields are used only as the call's two changed-flag arguments.
 */
package app.trade.ui3

import androidx.compose.ui.Modifier
import inputstyle.IconResource
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer
import java.math.BigDecimal

class TradeTextFieldRow(
    @JvmField val label: String,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val value: BigDecimal?,
    @JvmField val readOnly: Boolean,
    @JvmField val validator: (String) -> Boolean,
    @JvmField val placeholder: String,
    @JvmField val iconRes: IconResource,
    @JvmField val colorRes: Int,
    @JvmField val textStyleRes: Int,
    @JvmField val selectorDimension: Int,
    @JvmField val sizeDp: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming original flags are ignored. Only the captured fields decide the flags passed
     * on.
     */
    override fun invoke(is_show: Composer, original: Int) {
        // Re-runs the quantity stepper with the captured arguments on recomposition.
        val changedFlags = ChangedFlags.updateChangedFlags(selectorDimension or 1)
        // Unlike selectorDimension, sizeDp goes through updateChangedFlags without bit 1 being set
        // first.
        val changedFlags1 = ChangedFlags.updateChangedFlags(sizeDp)
        BidAskComposables.TradeParamQuantityStepper(
            this.label,
            this.onConfirm,
            this.onDismiss,
            this.onValueChange,
            this.modifier,
            this.enabled,
            this.value,
            this.readOnly,
            this.validator,
            this.placeholder,
            this.iconRes,
            this.colorRes,
            this.textStyleRes,
            is_show,
            changedFlags,
            changedFlags1
        )
    }
}
