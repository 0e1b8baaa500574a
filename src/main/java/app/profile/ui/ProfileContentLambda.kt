/*
 * Re-runs TradeAnimatedPanel with the nine values captured when the lambda was built, passing the
 * composer and adjusted flags straight through. It holds no state of its own, so each invoke reads
 * the same fields and gives the panel the same inputs.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteWebLauncher

class ProfileContentLambda(
    val showBalance: Boolean,
    val showPrice: Boolean,
    val showFees: Boolean,
    val compact: Boolean,
    val titleSection: TradeQuoteFlagToggleA,
    val priceSection: TradeQuoteFlagToggleB,
    val quantitySection: TradeQuoteFlagToggleC,
    val actionSection: TradeQuoteFlagToggleD,
    val profile: TradeQuoteWebLauncher,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changedFlags argument is not used; the flags come only from the stored changed
     * field.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the stored flags before updateChangedFlags: a stored 6 is passed
        // in as 7.
        val changedValue = updateChangedFlags(changed or 1)
        val showBalanceValue = showBalance
        val showPriceValue = showPrice
        val showFeesValue = showFees
        val compactValue = compact
        val titleSectionValue = titleSection
        val priceSectionValue = priceSection
        val quantitySectionValue = quantitySection
        val actionSectionValue = actionSection
        val profileValue = profile
        TradeAnimatedPanel(
            showBalanceValue,
            showPriceValue,
            showFeesValue,
            compactValue,
            titleSectionValue,
            priceSectionValue,
            quantitySectionValue,
            actionSectionValue,
            profileValue,
            composer,
            changedValue
        )
    }
}
