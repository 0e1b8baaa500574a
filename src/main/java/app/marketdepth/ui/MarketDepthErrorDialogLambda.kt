/*
 * On every invocation this passes the captured finish action and flags to
 * MarketDepthComponents.ErrorDialog.
 */
package app.marketdepth.ui

import com.jaltaren.am.marketdepth.FinishMarketDepthAction
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags as RecomposeFlags
import androidx.compose.runtime.Composer

/**
 * Renders the market depth error dialog.
 */
class MarketDepthErrorDialogLambda(
    val finishAction: FinishMarketDepthAction,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used. The captured flags get their lowest bit set
        // first, so 4 becomes 5, before they go through updateChangedFlags.
        val updatedFlags = RecomposeFlags.updateChangedFlags(changedFlags or 1)
        MarketDepthComponents.ErrorDialog(
            finishAction,
            composer,
            updatedFlags
        )
    }
}
