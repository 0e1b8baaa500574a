/*
 * Loads basic settings and country info in sequence, publishing an in-progress signal first and
 * then a success or failure signal to the global state holder. The settings step skips the network
 * when a cached config exists. Otherwise it sends a GET to the settings endpoint, decodes a
 * wrapped JSON result and caches its data.
 */
package app.seed

import android.content.Context
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.global.BasicConfigResult
import app.global.BasicConfigState
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.BaseSettingBean
import app.model2.ResultBean
import app.net.NetClients as HttpClientHolder
import app.net.HttpRequests
import app.net.JsonSerializer
import okhttp3.Response

class FetchBasicConfigWorker(context: Context, private val forceRefresh: Boolean) :
    CoroutineTask(context) {
    override suspend fun doTask() {
        GlobalValue.getInstance().emitBasicConfigSignal(BasicConfigState.InProgress)

        val basicResult = getBasicSettings()
        // Country info is fetched whether or not the settings step failed, and only both
        // succeeding yields the Success signal.
        val countryInfoResult = CountryInfoManager.fetchData(forceRefresh)

        if (basicResult.isSuccess && countryInfoResult.isSuccess) {
            GlobalValue.getInstance().emitBasicConfigSignal(BasicConfigState.Success)
        } else {
            GlobalValue.getInstance().emitBasicConfigSignal(BasicConfigState.Failure())
        }
    }

    private suspend fun getBasicSettings(): BasicConfigResult {
        val cachedConfig = AppSettings.cachedConfig
        // A cache hit counts as success without any request, and forceRefresh does not bypass it
        // because it is passed only to the country-info fetch.
        if (cachedConfig != null) return BasicConfigResult("", true)

        return try {
            val httpClient = HttpClientHolder.client.value
            val baseUrl = "https://trading-api.example"
            // Stripping a trailing slash keeps the joined URL from containing a double slash, e.g.
            // "…example/" would otherwise give "…example//api/Login/GetBasicSettings".
            val url = (if (baseUrl.endsWith("/")) baseUrl.removeSuffix("/") else baseUrl) +
                "/api/Login/GetBasicSettings"
            val call: Response = HttpRequests.get(httpClient, url)
            if (!call.isSuccessful) {
                throw Exception("Response code: ${call.code} ${call.message}")
            }
            val body = call.body
            if (body == null) {
                throw Exception("ResponseBody null")
            }
            val content = body.string()
            val timeBean = JsonSerializer.json.decodeFromString(
                ResultBean.serializer(BaseSettingBean.serializer()), content
            )
            Logger2.d("GetBasicSettings: $timeBean")
            if (timeBean.isSuccess) {
                // A successful result with null data leaves the cache empty but still reports
                // success, so the next run requests again.
                timeBean.data?.let { AppSettings.cachedConfig = it }
                BasicConfigResult("", true)
            } else {
                Logger2.e("GetBasicSettings fail: ${timeBean.errorMessage()}")
                BasicConfigResult(timeBean.errorMessage(), false)
            }
        } catch (exception: Exception) {
            Logger2.e("GetBasicSettings error: $exception")
            BasicConfigResult("GetBasicSettings error", false)
        }
    }
}
