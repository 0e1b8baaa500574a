/*
 * Restart lambda for a trade quote settings screen that calls TradeContent again each time it is
 * invoked. It passes the values captured at construction: the finish and toggle actions, four
 * booleans, four flag toggles, the web launcher and the settings model, so a recomposition
 * rebuilds the content from the same inputs.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteToggleAction
import com.jaltaren.am.profile.TradeQuoteWebLauncher
import kotlin.jvm.internal.Lambda
import quote.QuoteSettingsModel

internal class NotificationSettingsContent(
    private val finishAction: TradeQuoteFinishAction,
    private val toggleAction: TradeQuoteToggleAction,
    private val fullMode: Boolean,
    private val aggregateMode: Boolean,
    private val quoteEnabled: Boolean,
    private val marketOpen: Boolean,
    private val flagA: TradeQuoteFlagToggleA,
    private val flagB: TradeQuoteFlagToggleB,
    private val flagC: TradeQuoteFlagToggleC,
    private val flagD: TradeQuoteFlagToggleD,
    private val webLauncher: TradeQuoteWebLauncher,
    private val modifier: QuoteSettingsModel,
    private val changedBits: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(c: Composer, p1: Int) {
        // The composer's own int argument is ignored. The stored changed bits get their lowest bit
        // set, and the default-parameter bits go through updateChangedFlags without other changes.
        TradeContent(
            finishAction,
            toggleAction,
            fullMode,
            aggregateMode,
            quoteEnabled,
            marketOpen,
            flagA,
            flagB,
            flagC,
            flagD,
            webLauncher,
            modifier,
            c,
            updateChangedFlags(changedBits or 1),
            updateChangedFlags(defaultBits)
        )
    }
}
