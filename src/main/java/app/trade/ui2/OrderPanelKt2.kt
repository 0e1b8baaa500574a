/*
 * Composes the order panel for a DetailedTradeDelegate. It first packs whether each of its six
 * inputs changed into a bit field, and it skips the body when none did. Otherwise it collects the
 * delegate's result flow and the global app-update flow, derives three flags from them and from
 * the delegate, and hands those flags to TradeScreenScaffold with five composable slots. The slots
 * wrap the delegate, the app-update state and the callbacks. After the group closes, a restart
 * lambda is registered that reruns the function with the same arguments.
 */
package app.trade.ui2

import app.alert.ui.AlertScreenLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import com.jaltaren.am.trade.FinishFutAction
import com.jaltaren.am.trade.FutCallbackFour
import com.jaltaren.am.trade.FutCallbackOne
import com.jaltaren.am.trade.FutCallbackThree
import com.jaltaren.am.trade.FutCallbackTwo
import app.compose.joins.composableBlock
import composable.ComposableLambdaFactory
import trade.delegate.DetailedTradeDelegate
import flows.FlowStates
import app.global.GlobalValue
import app.model2.Result
import panels.DelegateLambda
import scaffold.TradeScreenScaffold
import states.GlobalStates

internal fun showOrderPanel(
    delegate: DetailedTradeDelegate,
    futCallbackOne: FutCallbackOne,
    futCallbackFour: FutCallbackFour,
    futCallbackTwo: FutCallbackTwo,
    futCallbackThree: FutCallbackThree,
    finishFut: FinishFutAction,
    composer: Composer?, i: Int
) {
    // This must be paired with the endRestartGroup call below on both the skip and the compose
    // paths. A null composer fails here with a NullPointerException from the !! operator.
    val restartComposer = composer!!.startRestartGroup(1721367863)
    // Each parameter gets 3 bits: 4/2 = changed/unchanged, unless the caller already supplied its state
    var dirty: Int
    if ((i and 0xe) == 0) {
        // Only the delegate is compared with changedInstance, which checks identity; the five
        // callbacks are compared with changed. The caller's own bits in i are kept by the or.
        dirty = (if (restartComposer.changedInstance(delegate)) 4 else 2) or i
    } else {
        dirty = i
    }
    if ((i and 0x70) == 0) {
        dirty = dirty or if (restartComposer.changed(futCallbackOne)) 32 else 16
    }
    if ((i and 0x380) == 0) {
        dirty = dirty or if (restartComposer.changed(futCallbackFour)) 256 else 128
    }
    if ((i and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.changed(futCallbackTwo)) 2048 else 1024
    }
    if ((0xe000 and i) == 0) {
        dirty = dirty or if (restartComposer.changed(futCallbackThree)) 16384 else 8192
    }
    if ((i and 0x70000) == 0) {
        dirty = dirty or if (restartComposer.changed(finishFut)) 131072 else 65536
    }
    // Nothing changed since the last composition: reuse the previous output
    if ((0x5b6db and dirty) == 74898 && restartComposer.skipping) {
        // The value 74898 is 2+16+128+1024+8192+65536, the unchanged code in all six slots. A
        // restart sets bit 0, and the mask keeps bit 0, so a restart never takes this branch.
        restartComposer.skipToGroupEnd()
    } else {
        val result = FlowStates.collectAsState(delegate.resultFlow, restartComposer)
        val appUpdates = GlobalStates.collect(GlobalValue.getInstance().appUpdates, restartComposer)
        // The logo is shown for every result value that is not a Result.Success.
        val logoVisible: Boolean =
            !(result.value is Result.Success)
        val dropboxVisible: Boolean =
            delegate.isReady()
        val connected: Boolean =
            !delegate.isBusy() // the submittable flag is the CFD ticket's `!isBusy()` (`hasStop` is the preview flag)
        // Only the sixth slot of dirty (finishFut's, mask 0x70000) is passed on to the scaffold,
        // combined with a fixed constant. The futCallbackThree argument is passed directly and is
        // not wrapped in a slot.
        TradeScreenScaffold(
            logoVisible, ComposableLambdaFactory.create(
                1730696113,
                TradeLambda( // the top bar (TradeLambda's case 0, as the forex ticket's) closes the ticket
                    0,
                    delegate,
                    finishFut
                ),
                restartComposer
            ), dropboxVisible, connected, futCallbackThree, // the submit button submits
            ComposableLambdaFactory.create(-1690455412, DelegateLambda(appUpdates, 0), restartComposer), // the update notice, as the forex ticket's
            ComposableLambdaFactory.create(1920281579, DelegateLambda(delegate, 1), restartComposer), // the contract and currency, as the forex ticket's
            ComposableLambdaFactory.create(
                1236051274,
                composableBlock { AlertScreenLambda(
                    delegate,
                    2
                )() },
                restartComposer
            ),
            ComposableLambdaFactory.create(
                1690215705,
                TradeScreenContent3(
                    delegate,
                    futCallbackOne, // the rows' callbacks are open/close, validity and order type (futCallbackThree submits)
                    futCallbackFour,
                    futCallbackTwo
                ),
                restartComposer
            ),
            restartComposer,
            dirty and 0x70000 or 0x36d80c30
        )
    }
    // endRestartGroup returns null when the body read nothing that can invalidate this scope, and
    // in that case no restart lambda is registered.
    val endRestartGroup: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        // The lambda ignores i2 and reuses the captured i with bit 0 set. This forces the skip
        // test to fail, so the body runs again with the same six arguments.
        endRestartGroup.updateScope { composer2: Composer, i2: Int ->
            showOrderPanel(
                delegate,
                futCallbackOne,
                futCallbackFour,
                futCallbackTwo,
                futCallbackThree,
                finishFut,
                composer2, i or 1
            )
        }
    }
}
