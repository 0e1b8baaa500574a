/*
 * Fetches the chart account instrument list from the demo or live server, chosen by the user's
 * demo setting, and stores the returned string in the chart instrument cache. doTask builds the
 * endpoint URL and posts the token through the shared HTTP client. It saves the data only when the
 * HTTP status, the result bean's success flag and a non-null data field all pass. Exceptions are
 * logged and swallowed, and the finally block logs elapsed time after success, early return or
 * failure.
 */
package app.watchlist.worker

import android.content.Context
import android.os.SystemClock
import app.countryinfo.UserSettings
import app.instrument.ChartInstrumentCache
import app.logging2.Logger2
import app.model2.ResultBean
import app.net.HttpRequests
import app.net.JsonSerializer
import app.seed.CoroutineTask
import kotlinx.serialization.builtins.serializer

class FetchChartInstrumentWorker(context: Context) : CoroutineTask(context) {

    // GlobalStateObserver starts it under the name ChartInstrumentLoader, with load()
    fun load() = execute()

    override suspend fun doTask() {
        val isDemo = UserSettings.isDemo

        val liveUrl = "https://live.api.example"
        val demoUrl = "https://demo.api.example"

        val baseUrl = if (isDemo) {
            demoUrl
        } else {
            liveUrl
        }

        // Dropping a trailing slash keeps the join below to one slash; a base ending in / would
        // otherwise give //api.
        val normalizedBaseUrl = if (baseUrl.endsWith("/")) {
            baseUrl.removeSuffix("/")
        } else {
            baseUrl
        }

        val apiUrl = "$normalizedBaseUrl/api/WatchList/GetChartAccountInstruments"
        Logger2.info("FetchChartInstrument start: $apiUrl")

        val start = SystemClock.elapsedRealtime()

        try {
            val token = UserSettings.getCountryCode()

            // Returning here skips the request, but the finally block still logs the finish line.
            if (token.isEmpty()) {
                Logger2.warn("FetchChartInstrument token empty")
                return
            }

            val data = mapOf("Token" to token)

            val client = ApiClientHolder.clientLazy.value
            val response = HttpRequests.postJson(client, apiUrl, data)

            if (!response.isSuccessful) {
                // Throwing routes a non-success status into the catch block, so nothing is cached.
                throw Exception("Response code: ${response.code} ${response.message}")
            }

            val body = response.body ?: throw Exception("ResponseBody null")

            // The data field is decoded as a String and passed to the cache without further
            // parsing.
            val resultBean = JsonSerializer.json.decodeFromString(
                ResultBean.serializer(String.serializer()),
                body.string()
            )

            if (resultBean.isSuccess) {
                val instrumentStr = resultBean.data

                if (instrumentStr != null) {
                    ChartInstrumentCache.instance.save(context, instrumentStr)
                }
            } else {
                Logger2.error("FetchChartInstrument, fail code=${resultBean.code}, ${resultBean.msg}")
            }
        } catch (e: Exception) {
            Logger2.error("FetchChartInstrument error")
        } finally {
            val duration = SystemClock.elapsedRealtime() - start
            Logger2.info("FetchChartInstrument finish, duration: ${duration}mm")
        }
    }
}
