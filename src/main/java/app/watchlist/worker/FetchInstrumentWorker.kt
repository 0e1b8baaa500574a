/*
 * Downloads the full instrument list from the demo or live server and saves it as a JSON array
 * string in InstrumentCache. The cache's version field serves as a status flag. doTask returns at
 * once when a fetch is marked in progress, and sets 0 just before requesting. It then sets 1 after
 * a save, or 2 when no array comes back or anything throws. parseInstrumentArray turns the
 * response into the Data array, throwing on HTTP failure or a missing body and returning null when
 * Code is not 0.
 */
package app.watchlist.worker

import android.content.Context
import android.os.SystemClock
import app.countryinfo.UserSettings
import app.instrument.InstrumentCache
import app.logging2.Logger2
import app.net.HttpRequests
import app.seed.CoroutineTask
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class FetchInstrumentWorker(context: Context) : CoroutineTask(context) {

    override suspend fun doTask() {
        val isDemo = UserSettings.isDemo

        val liveUrl = "https://live.api.example"
        val demoUrl = "https://demo.api.example"

        val baseUrl = if (isDemo) {
            demoUrl
        } else {
            liveUrl
        }

        val normalizedBaseUrl = if (baseUrl.endsWith("/")) {
            baseUrl.removeSuffix("/")
        } else {
            baseUrl
        }

        val apiUrl = "$normalizedBaseUrl/api/WatchList/GetAllInstrument"
        Logger2.info("FetchAllInstrument start: $apiUrl")

        val instrumentCache = InstrumentCache.provider.getInstance()

        // version: 0 = fetch in progress, 1 = fetched, 2 = failed
        if (instrumentCache.version == 0) {
            Logger2.info("FetchAllInstrument has started")
            return
        }

        val start = SystemClock.elapsedRealtime()

        try {
            val token = UserSettings.getCountryCode()

            // Returning here leaves version as it was, and the finally block still logs.
            if (token.isEmpty()) {
                Logger2.warn("FetchAllInstrument token empty")
                return
            }

            // Set only after the token check, so an empty token cannot leave the flag at
            // in-progress.
            instrumentCache.version = 0

            val data = mapOf("WatchListId" to "", "Token" to token)

            val client = ApiClientHolder.clientLazy.value

            val response = HttpRequests.postJson(client, apiUrl, data)
            val instrumentArray = parseInstrumentArray(response)

            if (instrumentArray != null) {
                instrumentCache.save(context, instrumentArray.toString())
                instrumentCache.version = 1
            } else {
                instrumentCache.version = 2
            }
        } catch (e: Exception) {
            Logger2.error("FetchAllInstrument error", e)
            // Exceptions from parseInstrumentArray land here too, and marking 2 keeps later runs
            // from being blocked by the in-progress check.
            instrumentCache.version = 2
        } finally {
            val duration = SystemClock.elapsedRealtime() - start
            Logger2.info("FetchAllInstrument finish, duration: ${duration}mm")
        }
    }

    companion object {
        @Throws(Exception::class)
        private fun parseInstrumentArray(response: Response): JSONArray? {
            if (!response.isSuccessful) {
                throw Exception("Response code: ${response.code} ${response.message}")
            }

            val body = response.body ?: throw Exception("ResponseBody null")

            val start = SystemClock.elapsedRealtime()
            val bodyString = body.string()
            val duration = SystemClock.elapsedRealtime() - start
            Logger2.info("FetchAllInstrument get bodyString duration: ${duration}mm")

            val json = JSONObject(bodyString)

            // getInt throws when Code is missing or not numeric, which doTask records as version
            // 2.
            val code = json.getInt("Code")

            if (code == 0) {
                // optJSONArray gives null when Data is missing or not an array, which doTask also
                // treats as failure.
                return json.optJSONArray("Data")
            }

            Logger2.error("FetchAllInstrument, fail code: $code, ${json.optString("Msg")}")
            return null
        }
    }
}
