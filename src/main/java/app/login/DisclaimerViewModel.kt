/*
 * Loads the disclaimer paragraphs into Compose state and, on agree, sends the acceptance and then
 * the chosen location, in that order. finishEvents emits only if both succeed. locationCode and
 * location return the very state object locationCodeState, so the picker writes one value that all
 * three read. Every failure is shown through ClipboardHelper.show and stops the flow.
 */
package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutine.StringResourceUtil
import app.countryinfo.UserSettings
import app.login.api.DisclaimerRepo
import app.login.api.GetDisclaimerSuspend
import app.login.api.UpdateAcceptedTacSuspend
import app.login.api.UpdateClientLocationSuspend
import app.util.ClipboardHelper
import com.jaltaren.trading.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The disclaimer the server asks an account to accept at login (status 7), with the branch (location)
 * the client picks: accepting sends both, then [finishEvents] says the screen is done.
 */
class DisclaimerViewModel : BaseViewModel() {
    private val repository = DisclaimerRepo()

    val locationCodeState = mutableStateOf("")
    val locationCode get() = locationCodeState
    val location get() = locationCodeState
    val selectedLocationName = mutableStateOf("")
    val disclaimer = mutableStateOf(emptyList<String>())
    /**
     * It has no replay, so an emit made while nothing collects is dropped; the screen has to be
     * collecting before agree.
     */
    val finishEvents = MutableSharedFlow<Boolean>()

    fun loadDisclaimer() {
        viewModelScope.launch {
            // A null session id is sent as "".
            val result = repository.take(GetDisclaimerSuspend(repository, UserSettings.sessionId.orEmpty())::invoke)
            // A success with null data leaves an empty list; a failure keeps the paragraphs
            // already shown and shows the error.
            if (result.isSuccess) disclaimer.value = result.data.orEmpty() else ClipboardHelper.show(result.errorMessage())
        }
    }

    /** The agree button: refused without a location, else the acceptance and the location go to the server. */
    fun actionDisclaimerResult() {
        if (location.value.isEmpty()) {
            ClipboardHelper.show(StringResourceUtil.getString(R.string.lg_no_location_selected))
            return
        }
        val token = UserSettings.getCountryCode()
        val account = UserSettings.sessionId
        if (token.isEmpty() || account.isNullOrEmpty()) {
            ClipboardHelper.show("Token or account is empty")
            return
        }
        // Runs in viewModelScope, so a submit still in flight is cancelled when the view model is
        // cleared.
        viewModelScope.launch { submit(account, token) }
    }

    internal suspend fun submit(account: String, token: String) {
        val accepted = repository.take(UpdateAcceptedTacSuspend(repository, account, token)::invoke)
        if (!accepted.isSuccess) return ClipboardHelper.show(accepted.errorMessage())
        val located = repository.take(UpdateClientLocationSuspend(repository, location.value, token)::invoke)
        // The data has to be exactly true: a successful reply whose data is false or null is shown
        // as an error, and finishEvents does not fire.
        if (!located.isSuccess || located.data != true) return ClipboardHelper.show(located.errorMessage())
        UserSettings.email = location.value
        finishEvents.emit(true)
    }
}
