/*
 * Loads selectable locations through DisclaimerRepo, orders them for display, and sends the chosen
 * location code back through the same repo. getLocationList picks a pre-login or post-login fetch,
 * turns the result into an Outcome, rebuilds locationList with the current code's entry first and
 * a separator entry after each "TH" item, and publishes a copy to locationsState.
 * updateClientLocation reads the same locationCodeState, so the code must be set before saving.
 * Failure results are logged or passed to showInClipboard.
 */
package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.countryinfo.UserSettings
import app.coroutine.StringResourceUtil as ResourceHelper
import app.login.api.DisclaimerRepo
import app.login.bean.LocationBean
import app.logging2.Logger2
import app.model2.Outcome
import app.ui.showInClipboard
import com.jaltaren.trading.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LocationViewModel : BaseViewModel() {

    private val repository = DisclaimerRepo()

    /**
     * Holds the selected code. getLocationCode, locationCode and selectedLocationCode all read it,
     * and both the list order and the update request depend on it.
     */
    internal val locationCodeState = mutableStateOf("")
    internal var selectedLocationName = ""
    /**
     * Working buffer, cleared and refilled on each successful load; the UI reads only the copy in
     * locationsState.
     */
    internal val locationList = arrayListOf<LocationBean>()

    val locationsState = mutableStateOf(emptyList<LocationBean>())
    val loadingState = mutableStateOf(false)
    val updateDoneState = mutableStateOf(false)
    val successEvents: MutableSharedFlow<Boolean> = MutableSharedFlow<Boolean>()

    fun getLocationCode(): String = locationCodeState.value
    val locationCode get() = locationCodeState
    val locationDesc get() = selectedLocationName
    fun selectedLocationCode(): String = getLocationCode()
    fun saveLocation() = updateClientLocation()

    /**
     * When postLogin is false, the pre-login call gets the session id, or an empty string if
     * sessionId is null.
     */
    fun getLocationList(postLogin: Boolean) {
        viewModelScope.launch {
            loadingState.value = false
            val outcome = if (!postLogin) {
                repository.getLocationListPreLogin(UserSettings.sessionId ?: "")
            } else {
                repository.getLocationList()
            }
                .let {
                    // A successful result with null data still becomes a Failure, so the published
                    // list is left as it was.
                    if (it.isSuccess) {
                        it.data?.let { data -> Outcome.Success(data) } ?: Outcome.Failure("Response data is null")
                    } else {
                        Outcome.Failure(it.errorMessage, cause = it.error)
                    }
                }

            if (outcome is Outcome.Success<List<LocationBean>>) {
                val response = outcome.value
                locationList.clear()
                // If the code matches no item, no header is added and selectedLocationName keeps
                // its earlier value.
                if (getLocationCode().isNotEmpty()) {
                    response.find { it.code == getLocationCode() }
                        ?.let {
                            locationList.add(it) // always add current one as header
                            selectedLocationName = it.desc
                        }
                }
                // Example: with code "B" and response [A, TH, B], the list becomes [B, A, TH,
                // separator]; B is skipped here because it is already the header.
                for (item in response) {
                    if (item.code != getLocationCode()) {
                        if (item.code == "TH") {
                            // TH is followed by a separator
                            locationList.add(item)
                            val separatorBean = LocationBean().apply {
                                separator = true
                            }
                            locationList.add(separatorBean)
                        } else {
                            locationList.add(item)
                        }
                    } else {
                        // this item is already added as header
                        if (item.code == "TH") {
                            // put separator after header for TH
                            val separatorBean = LocationBean().apply {
                                separator = true
                            }
                            locationList.add(separatorBean)
                        }
                    }
                }
                // toList publishes a separate copy, so the next clear of locationList does not
                // change the list the UI already holds.
                locationsState.value = locationList.toList()
                loadingState.value = true
            }

            // On failure, locationsState and loadingState are not changed.
            if (outcome is Outcome.Failure) {
                val error = outcome.msg
                Logger2.log("getLocationList fail: $error")
                error.showInClipboard()
            }
        }
    }

    fun updateClientLocation() {
        viewModelScope.launch {
            // catch handles only exceptions from the upstream flow. On success, successEvents has
            // no replay, so the emitted true reaches only collectors active at that moment.
            repository.updateClientLocation(getLocationCode(), UserSettings.getCountryCode())
                .onStart {
                    updateDoneState.value = true
                }
                .catch {
                    updateDoneState.value = false
                }
                .collect { result ->
                    if (result.isSuccess) {

                        val countryCode = UserSettings.countryCode
                        UserSettings.email = getLocationCode()
                        ResourceHelper.getString(R.string.lg_success).showInClipboard()
                        successEvents.emit(true)
                    } else {
                        result.errorMessage.showInClipboard()
                    }
                }
        }
    }
}
