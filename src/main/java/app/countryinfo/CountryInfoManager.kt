/*
 * Holds the country list fetched from the GetCountryInfo endpoint and finds the selected country
 * by matching each entry's code against the code stored in AppSettings. fetchData decodes the list
 * into countries. setCountryCode stores a code only if countries contains it, otherwise it stores
 * "SG". It then launches emitCountryCodeChanged and emitCountryInfoChanged on ScopeHolder.scope.
 * Because the check reads countries, any new code set before a successful fetch is stored as "SG".
 */
package app.countryinfo

import androidx.core.content.edit
import app.coroutine.ScopeHolder
import app.global.BasicConfigResult
import app.logging2.Logger2
import app.model2.CountryInfoBean
import app.model2.ResultBean
import app.net.HttpRequests
import app.net.JsonSerializer
import app.net.NetClients as NetModule
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.OkHttpClient

object CountryInfoManager {

    val dataChannel = Channel<String>()

    val dataFlow = MutableSharedFlow<CountryInfoBean?>(1)

    var countries: List<CountryInfoBean> = emptyList()

    fun getSelectedCountry(): CountryInfoBean? {
        // Returns null when countries is empty or no entry matches; if codes repeat, the first
        // match wins.
        return countries.find { it.countryCode == AppSettings.countryCode }
    }

    @get:JvmName("selectedCountry")
    val selectedCountry: CountryInfoBean? get() = getSelectedCountry()

    fun isFeatureFiveEnabled(): Boolean {
        val quickLinks = getSelectedCountry()?.quickLink
        // True only when quick link 5 is present and the selected country's newsCategory is
        // non-empty; a null at either step yields false.
        return quickLinks?.any { it == 5 && getSelectedCountry()?.newsCategory?.isNotEmpty() == true } == true
    }

    /** The selected entity; login sets it to the account's. */
    var countryCode: String?
        get() = AppSettings.countryCode
        /**
         * Null or empty values are ignored, so this property cannot clear the stored code.
         */
        @JvmName("countryCode") set(value) { if (!value.isNullOrEmpty()) setCountryCode(value) }

    fun setCountryCode(code: String) {
        // An unchanged code returns before any write or emission.
        if (code == AppSettings.countryCode) {
            return
        }
        if (code.isNotEmpty() && countries.any { it.countryCode == code }) {
            AppSettings.preferences.edit { putString("country_code", code) }
            ScopeHolder.scope.launch { emitCountryCodeChanged(code) }
        } else {
            AppSettings.preferences.edit { putString("country_code", "SG") }
            ScopeHolder.scope.launch { emitCountryCodeChanged("SG") }
        }
        // Launched in both branches, after the preferences write.
        ScopeHolder.scope.launch { emitCountryInfoChanged() }
    }

    suspend fun fetchData(refreshTrigger: Boolean): BasicConfigResult {
        // Skip the request when the country list is already loaded
        if (countries.isNotEmpty() && refreshTrigger) {
            // Reports success with an empty message and makes no network call.
            return BasicConfigResult("", true)
        }
        var success = false
        var errorMessage = ""

        try {
            Logger2.info("GetCountryInfo start")
            val client: OkHttpClient by NetModule.httpClientLazy
            val baseUrl = if (UserSettings.isDemo) {
                "https://api-demo.example"
            } else {
                "https://api-live.example"
            }
            // Drops one trailing slash so the path joins without doubling it.
            val url = (if (baseUrl.endsWith("/")) baseUrl.removeSuffix("/") else baseUrl) + "/api/Home/GetCountryInfo"

            val response = HttpRequests.get(client, url)
            if (!response.isSuccessful) {
                // Thrown and caught below, so a non-2xx status ends with the fixed error text.
                throw Exception("Response code: ${response.code} ${response.message}")
            }

            val body = response.body ?: throw Exception("ResponseBody null")
            val bodyText = body.string()
            val result = JsonSerializer.json.decodeFromString(
                ResultBean.serializer(ListSerializer(CountryInfoBean.serializer())), bodyText
            )

            if (result.isSuccess) {
                result.data?.let {
                    // The list is replaced only on server success with non-null data; null data
                    // leaves success false and the message empty.
                    countries = it
                    ScopeHolder.scope.launch {
                        emitCountryInfoChanged()
                    }
                    success = true
                } ?: run {
                    Logger2.error("GetCountryInfo data is null")
                }
            } else {
                errorMessage = result.errorMessage()
                Logger2.error("GetCountryInfo fail: ${result.errorMessage()}")
            }
        } catch (e: Exception) {
            Logger2.error("GetCountryInfo error: $e")
            // Network, status and decoding failures all map to this text; the details go only to
            // the log.
            errorMessage = "GetCountryInfo error"
        }

        return BasicConfigResult(errorMessage, success)
    }
}
