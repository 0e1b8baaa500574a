/*
 * Composes a simple trade ticket screen by handing TradeScreenScaffold a top bar, session state
 * content, an alert text, a bottom bar and the ticket body, each wrapped as a remembered
 * composable lambda. Before composing, it works out per-parameter change flags so that a
 * recomposition where nothing changed can skip the whole body. It also registers itself to be
 * re-run with the same arguments when its scope is invalidated.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import app.alert.ui.AlertTextLambda
import app.alert.ui.StateContentLambda
import app.compose.joins.composableBlock
import composable.ComposableLambdaFactory.rememberLambda
import states.GlobalStates.collect as collectState
import panels.DelegateLambda
import app.base.state.RequestState
import app.session.ComposeStateHolder
import app.trade.ui3.TradeScreenScaffold
import app.ui.focus.ComposeLayoutHelper
import com.jaltaren.am.trade.CfdCallbackOne
import com.jaltaren.am.trade.CfdCallbackThree
import com.jaltaren.am.trade.CfdCallbackTwo
import com.jaltaren.am.trade.FinishCfdAction
import com.jaltaren.am.trade.CfdCallbackFour as resolveEntryOrderActionHook
import trade.delegate.SimpleTradeDelegate

internal fun TradeScreen(
    viewModel: SimpleTradeDelegate,
    callback1: FinishCfdAction,
    callback2: CfdCallbackOne,
    callback3: CfdCallbackThree,
    callback4: CfdCallbackTwo,
    callback5: resolveEntryOrderActionHook,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-2024849317)
    // Marks for each parameter whether it changed since the last composition
    var changedBits = changed
    // Each parameter owns three bits, viewModel bits 1 to 3 up to callback5 at bits 16 to 18; when
    // the caller left a slot at zero, it is filled with the upper code if the value changed or the
    // lower code if it is the same.
    if ((changed and 0x0E) == 0) {
        changedBits = changed or if (restartComposer.changedInstance(viewModel)) 0x04 else 0x02
    }
    if ((changed and 0x70) == 0) {
        changedBits = changedBits or if (restartComposer.changed(callback1)) 0x20 else 0x10
    }
    if ((changed and 0x380) == 0) {
        changedBits = changedBits or if (restartComposer.changed(callback2)) 0x100 else 0x80
    }
    if ((changed and 0x1C00) == 0) {
        changedBits = changedBits or if (restartComposer.changed(callback3)) 0x800 else 0x400
    }
    if ((changed and 0xE000) == 0) {
        changedBits = changedBits or if (restartComposer.changed(callback4)) 0x4000 else 0x2000
    }
    if ((changed and 0x70000) == 0) {
        changedBits = changedBits or if (restartComposer.changed(callback5)) 0x20000 else 0x10000
    }
    // The mask checks bit 0 and the outer two bits of each slot; 0x12492 is the pattern with every
    // slot marked same and bit 0 clear. If callback3 changed, its slot holds 0x800, bit 10 is
    // clear, the test fails and the body recomposes.
    if ((changedBits and 0x5B6DB) == 0x12492 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val resultState = ComposeLayoutHelper.observeState(viewModel.orderResult, restartComposer)
        val sessionState = collectState(ComposeStateHolder.instance.value, restartComposer)
        // A null result is not Loading, so the content shows when orderResult holds null; only
        // Loading hides it.
        val result = resultState.value as RequestState?
        val showContent = result !is RequestState.Loading
        val ready = viewModel.isReady()
        val idle = !viewModel.isBusy()
        // Only callback5's flags under 0x70000 are forwarded to the scaffold; the rest of the flag
        // value passed is fixed.
        TradeScreenScaffold(
            showContent,
            rememberLambda(-2015521067, TradeLambda(0, viewModel, callback1), restartComposer), // the top bar is TradeLambda's case 0, as the forex ticket's
            ready,
            idle,
            callback5,
            rememberLambda(-1141705296, StateContentLambda(sessionState, 1), restartComposer),
            rememberLambda(-1825935601, composableBlock { AlertTextLambda(viewModel, 2)() }, restartComposer),
            rememberLambda(1784801390, DelegateLambda(viewModel, 2), restartComposer), // the bottom bar is the tick over the submit button, as the forex ticket's (OrderParamRowsB holds two labels)
            rememberLambda(-2056001475, TradeScreenContent2(viewModel, callback2, callback3, callback4), restartComposer),
            restartComposer,
            changedBits and 0x70000 or 0x36D80C30,
        )
    }
    val endScope = restartComposer.endRestartGroup()
    if (endScope != null) {
        // The re-run passes the original flags with bit 0 set, which fails the skip test above, so
        // that run always recomposes.
        endScope.updateScope { inner, _ ->
            TradeScreen(viewModel, callback1, callback2, callback3, callback4, callback5, inner, changed or 1)
        }
    }
}
