/*
 * Composes the forex trade screen for a TradeSummaryDelegate in the same way as the order panel.
 * It records per-argument change bits, skips when all six inputs are unchanged, and otherwise
 * builds the scaffold. The result flow and app-update flow are collected as state, and three flags
 * are derived from them and from the delegate. These flags and five composable slots go to
 * TradeScreenScaffold, and forexCallbackFour is passed to it directly. A restart lambda is
 * registered at the end to rerun the screen.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import com.jaltaren.am.trade.FinishForexAction
import com.jaltaren.am.trade.ForexCallbackFour
import com.jaltaren.am.trade.ForexCallbackOne
import com.jaltaren.am.trade.ForexCallbackThree
import com.jaltaren.am.trade.ForexCallbackTwo
import composable.ComposableLambdaFactory
import trade.delegate.TradeSummaryDelegate
import flows.FlowStates
import app.global.GlobalValue
import app.model2.Result
import panels.DelegateLambda
import scaffold.TradeScreenScaffold
import states.GlobalStates

internal fun showTradeScreen(
    delegate: TradeSummaryDelegate,
    finishForex: FinishForexAction,
    forexCallbackOne: ForexCallbackOne,
    forexCallbackTwo: ForexCallbackTwo,
    forexCallbackThree: ForexCallbackThree,
    forexCallbackFour: ForexCallbackFour,
    composer: Composer?, i: Int
) {
    // The group opened here is closed by endRestartGroup on every path. Passing a null composer
    // throws at the !! operator.
    val restartComposer = composer!!.startRestartGroup(-1553069460)
    // Each parameter gets 3 bits: 4/2 = changed/unchanged, unless the caller already supplied its state
    var dirty: Int
    if ((i and 0xe) == 0) {
        // The delegate is checked by identity with changedInstance; finishForex and the four forex
        // callbacks are checked with changed.
        dirty = (if (restartComposer.changedInstance(delegate)) 4 else 2) or i
    } else {
        dirty = i
    }
    if ((i and 0x70) == 0) {
        dirty = dirty or if (restartComposer.changed(finishForex)) 32 else 16
    }
    if ((i and 0x380) == 0) {
        dirty = dirty or if (restartComposer.changed(forexCallbackOne)) 256 else 128
    }
    if ((i and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.changed(forexCallbackTwo)) 2048 else 1024
    }
    if ((0xe000 and i) == 0) {
        dirty = dirty or if (restartComposer.changed(forexCallbackThree)) 16384 else 8192
    }
    if ((i and 0x70000) == 0) {
        dirty = dirty or if (restartComposer.changed(forexCallbackFour)) 131072 else 65536
    }
    // Nothing changed since the last composition: reuse the previous output
    if ((0x5b6db and dirty) == 74898 && restartComposer.skipping) {
        // The skip needs every slot to hold the unchanged code, which sums to 74898, and bit 0 to
        // be clear. A call from updateScope always sets bit 0, so it recomposes.
        restartComposer.skipToGroupEnd()
    } else {
        val result = FlowStates.collectAsState(delegate.resultFlow, restartComposer)
        val appUpdates = GlobalStates.collect(GlobalValue.getInstance().appUpdates, restartComposer)
        // Any result other than Result.Success keeps the logo visible.
        val logoVisible: Boolean = !(result.value is Result.Success)
        val dropboxVisible: Boolean =
            delegate.isReady()
        val connected: Boolean =
            !delegate.isBusy() // the frame's submittable flag is the CFD ticket's `!isBusy()` (`hasStop` is the preview flag)
        // From dirty, only the bits under 0x70000 (forexCallbackFour's slot) are forwarded, ORed
        // with a fixed constant. Both delegate-backed DelegateLambda slots take the same delegate
        // and differ only in their case number, 1 or 2.
        TradeScreenScaffold(
            logoVisible, ComposableLambdaFactory.create(
                1466919346,
                TradeLambda(
                    0,
                    delegate,
                    finishForex
                ),
                restartComposer
            ), dropboxVisible, connected, forexCallbackFour,
            ComposableLambdaFactory.create(
                1515772151,
                DelegateLambda(
                    appUpdates,
                    0
                ),
                restartComposer
            ),
            ComposableLambdaFactory.create(1525542712, DelegateLambda(delegate, 1), restartComposer),
            ComposableLambdaFactory.create(1535313273, DelegateLambda(delegate, 2), restartComposer),
            ComposableLambdaFactory.create(
                -1894072502,
                TradeScaffoldBody(
                    delegate,
                    forexCallbackOne,
                    forexCallbackTwo,
                    forexCallbackThree
                ),
                restartComposer
            ),
            restartComposer,
            dirty and 0x70000 or 0x36d80c30
        )
    }
    // A null scope means nothing observed in the body can trigger recomposition, so no restart
    // lambda is registered.
    val endRestartGroup: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        // The incoming i2 is ignored, and the captured i with bit 0 set is passed instead, so the
        // rerun never skips.
        endRestartGroup.updateScope { composer2: Composer, i2: Int ->
            showTradeScreen(
                delegate,
                finishForex,
                forexCallbackOne,
                forexCallbackTwo,
                forexCallbackThree,
                forexCallbackFour,
                composer2, i or 1
            )
        }
    }
}
