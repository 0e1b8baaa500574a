/*
 * Stores the arguments of one TradeScaffold call and repeats that call when invoked with a
 * composer, so the scaffold can be composed again from saved values. Everything is passed
 * positionally. The constructor order, with showTotal before showChange and feeInfo before
 * orderInfo, must therefore stay in line with TradeScaffold's parameters.
 */
package app.profile.ui

import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteWebLauncher
import kotlin.jvm.internal.Lambda
import modifiers.ComposeSupport
import androidx.compose.runtime.Composer

class OrderDetailsWrapper(
    val header: TradeQuoteFinishAction,
    val listState: ColorLambda,
    val showPrice: Boolean,
    val showVolume: Boolean,
    val showTotal: Boolean,
    val showChange: Boolean,
    val priceInfo: TradeQuoteFlagToggleA,
    val quantityInfo: TradeQuoteFlagToggleB,
    val feeInfo: TradeQuoteFlagToggleC,
    val orderInfo: TradeQuoteFlagToggleD,
    val onConfirm: TradeQuoteWebLauncher,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is ORed into the saved changed flags before both flag words go through
        // ComposeSupport.updateChangedFlags.
        val updatedChanged = ComposeSupport.updateChangedFlags(changedFlags or 1)
        val updatedDefault = ComposeSupport.updateChangedFlags(defaultFlags)
        TradeScaffold(
            this.header,
            this.listState,
            this.showPrice,
            this.showVolume,
            this.showTotal,
            this.showChange,
            this.priceInfo,
            this.quantityInfo,
            this.feeInfo,
            this.orderInfo,
            this.onConfirm,
            composer,
            updatedChanged,
            updatedDefault
        )
    }
}
