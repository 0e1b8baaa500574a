/*
 * Fetches the country list with a forced refresh and, on success, publishes it and sets the loaded
 * flag. On failure it copies the result message to the clipboard, calls onError and leaves both
 * states unchanged.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import app.countryinfo.CountryInfoManager
import app.model2.CountryInfoBean
import app.util.ClipboardHelper

suspend fun loadEntitySelect(
    onError: () -> Unit,
    entities: MutableState<List<CountryInfoBean>>,
    loaded: MutableState<Boolean>,
) {
    val result = CountryInfoManager.fetchData(refreshTrigger = true)
    if (result.isSuccess) {
        entities.value = CountryInfoManager.countries
        loaded.value = true
    } else {
        val msg = result.msg
        ClipboardHelper.copy(msg)
        onError()
    }
}
