/*
 * Keeps an in-memory copy of the chart instrument cache file's text and answers whether a code
 * appears in it. The text is loaded lazily on the first check from the file managed by DataCache.
 * If the file is not valid, FetchChartInstrumentWorker is started instead and the check returns
 * false. clear() empties both the base cache and the in-memory copy. One shared instance is
 * created on first access with double-checked locking.
 */
package app.instrument

import app.base.DataCache
import app.global.AppContext as AppContextHolder
import app.logging2.Logger2
import app.watchlist.worker.FetchChartInstrumentWorker
import java.io.FileInputStream

class ChartInstrumentCache : DataCache {
    // ----- property
    private var dataText: String? = null


    // ----- instance
    // Suppresses default constructor, making the constructor private.
    private constructor() : super()

    companion object InstanceHolder {
        val instance: ChartInstrumentCache
            get() {
                // The volatile field is read once without the lock; only callers that see null
                // lock, and the second check inside stops two threads from each building an
                // instance.
                var ret = sharedInstance
                if (ret == null) {
                    synchronized(this) {
                        ret = sharedInstance
                        if (ret == null) {
                            ret = ChartInstrumentCache()
                            sharedInstance = ret
                        }
                    }
                }
                return ret!!
            }
        @Volatile
        private var sharedInstance: ChartInstrumentCache? = null
    }


    // ----- DataCache
    override val cacheKey: String
        get() = "chart_instrument"

    override fun clear() {
        super.clear()
        // With the text gone, the next containsInstrument call reloads it from the file or starts
        // a fetch.
        dataText = null
    }


    // ----- util
    fun containsInstrument(instrumentCode: String): Boolean {
        var dataText = this.dataText
        if (dataText == null) {
            if (!isCacheFileValid(AppContextHolder.get())) {
                // This call still answers false; it does not wait for the worker.
                FetchChartInstrumentWorker(AppContextHolder.get()).execute()
            } else {
                try {
                    dataText = FileInputStream(getCacheFile(AppContextHolder.get())).bufferedReader(
                        Charsets.UTF_8).use { it.readText() }
                    // Only a successful read is stored, so after a read error the next call tries
                    // the file again.
                    this.dataText = dataText
                } catch (e: Exception) {
                    Logger2.error("ChartInstrumentCache getDataText error", e)
                }
            }
        }
        return if (dataText == null) {
            false
        } else {
            // This is a case-sensitive substring match, so "AB" also matches inside "XABY".
            dataText.contains(instrumentCode, false)
        }
    }
}
