/*
 * Polls an InstrumentCache every 1500 ms while a shared BooleanRef stays true, and emits a list of
 * ContractInstrumentBean decoded from its cache file into a flow. While the cache version equals
 * 2, each pass emits null and waits. The first pass that finds a valid cache file decodes it,
 * emits the list and ends the loop. CacheFlowCollector wraps the same routine as a suspend
 * function object so it can serve as a flow body. After the loop exits, the given lifecycle
 * observer is removed on the main dispatcher.
 */
package app.instrument

import androidx.lifecycle.LifecycleOwner
import app.global.AppContext as AppContextHolder
import app.logging2.Logger2
import app.net.JsonSerializer
import app.watchlist.bean.ContractInstrumentBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream

suspend fun FlowCollector<List<ContractInstrumentBean>?>.collectCacheFlow(
    active: Ref.BooleanRef, instrumentCache: InstrumentCache,
    lifecycleOwner: LifecycleOwner, lifecycleObserver: CacheLifecycleObserver
) {
    val context = AppContextHolder.getAppContext()
    // active is read once per pass, so clearing it elsewhere stops polling only after the current
    // delay or emit has returned.
    while (active.element) {
        Logger2.i("InstrumentCacheFlow, flow active")
        if (instrumentCache.version == 2) {
            emit(null)
            Logger2.e("InstrumentCacheFlow, download file failed")
            delay(1500)
        } else if (instrumentCache.isCacheFileValid(context)) {
            Logger2.i("InstrumentCacheFlow, cacheFile ready, break")
            val file = instrumentCache.getCacheFile(context)
            val inputStream = file.inputStream()
            // A decode failure yields an empty list instead of throwing, so collectors still get
            // one final emission and the loop ends; finally closes the stream in both cases.
            val list: List<ContractInstrumentBean> = try {
                val serializer = ListSerializer(ContractInstrumentBean.serializer())
                JsonSerializer.json.decodeFromStream(serializer, inputStream)
            } catch (e: Exception) {
                emptyList<ContractInstrumentBean>()
            } finally {
                inputStream.close()
            }
            emit(list)
            break
        } else {
            delay(1500)
        }
    }
    Logger2.i("InstrumentCacheFlow, flow end")
    // Lifecycle observers must be added and removed on the main thread, hence the switch away from
    // the collecting context.
    withContext(Dispatchers.Main) {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}

/** The flow body InstrumentCache.getCacheFlow hands to `flow(...)`. */
class CacheFlowCollector(
    private val active: Ref.BooleanRef, private val instrumentCache: InstrumentCache,
    private val lifecycleOwner: LifecycleOwner, private val lifecycleObserver: CacheLifecycleObserver
) : suspend (FlowCollector<List<ContractInstrumentBean>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ContractInstrumentBean>?>) =
        collector.collectCacheFlow(active, instrumentCache, lifecycleOwner, lifecycleObserver)
}
