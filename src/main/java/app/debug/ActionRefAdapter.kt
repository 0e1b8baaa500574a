/*
 * Wraps three no-argument actions in a function reference so callers can hold one object and run
 * it later. The kind chosen at construction decides which receiver type is expected and which
 * action runs. The secondary constructor derives the owner class, name and signature from that
 * kind: kind 2 names TradeSummaryDelegate.decreaseOrderQty, and any other kind names
 * DisclaimerViewModel.actionDisclaimerResult. The primary constructor takes that metadata directly
 * and fixes kind at 0. invoke branches on the stored kind and casts the receiver to match, so a
 * receiver of the wrong type fails the cast.
 */
package app.debug

import androidx.lifecycle.viewModelScope
import app.countryinfo.UserSettings
import app.coroutine.StringResolver
import app.util.ClipboardHelper
import app.login.DisclaimerSubmitCoroutine
import app.login.DisclaimerViewModel
import app.login.LoginStringRes
import kotlinx.coroutines.launch
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import app.trade.ui2.decreaseOrderQty
import trade.delegate.TradeSummaryDelegate

class ActionRefAdapter : FunctionReferenceImpl, () -> Unit {

    /**
     * Only the values 0 and 1 have branches of their own in invoke; every other value falls
     * through to the trade action.
     */
    private val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 0
    }

    constructor(
        receiver: Any?,
        kind: Int
    ) : super(
        0,
        receiver,
        when (kind) {
            2 -> {
                TradeSummaryDelegate::class.java
            }

            else -> {
                DisclaimerViewModel::class.java
            }
        },
        when (kind) {
            2 -> "decreaseOrderQty"
            else -> "actionDisclaimerResult"
        },
        when (kind) {
            2 -> "decreaseOrderQty()V"
            else -> "actionDisclaimerResult()V"
        },
        0
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as PmpViewModel
                // Kind 0 launches PmpStateCoroutine on the main dispatcher inside the view model's
                // own scope.
                viewModel.viewModelScope.launch(Dispatchers.Main, block = PmpStateCoroutine(viewModel, null))
            }
            1 -> {
                val viewModel = receiver as DisclaimerViewModel
                val location = viewModel.location.value
                // Both checks show a message and return early, so DisclaimerSubmitCoroutine is
                // only launched with a non-empty location, country code and session token.
                if (location.isEmpty()) {
                    ClipboardHelper.show(StringResolver.get(LoginStringRes.lg_no_location_selected))
                    return
                }
                val countryCode = UserSettings.getCountryCode()
                val sessionToken = UserSettings.sessionId
                if (countryCode.isEmpty() || sessionToken.isNullOrEmpty()) {
                    ClipboardHelper.show("Token or account is empty")
                    return
                }
                viewModel.viewModelScope.launch(
                    block = DisclaimerSubmitCoroutine(viewModel, sessionToken, countryCode, null)
                )
            }
            else -> {
                (receiver as TradeSummaryDelegate).decreaseOrderQty()
            }
        }
    }
}
