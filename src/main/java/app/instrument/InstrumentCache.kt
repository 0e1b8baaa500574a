package app.instrument

import app.base.DataCache
// pending: contract-search: import com.jaltaren.am.watchlist.contract.ContractSearchFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class InstrumentCache : DataCache() {
    override val cacheKey: String
        get() = "all_instrument.json"

    var version = 0
    // pending: contract-search: suspend fun getCacheFlow(fragment: ContractSearchFragment): Flow<*> {
        // pending: contract-search: var active = Ref.BooleanRef()
        // pending: contract-search: active.element = true
        // pending: contract-search: var lifecycleObserver = CacheLifecycleObserver(active)
        // pending: contract-search: // 生命周期监听需在主线程注册
        // pending: contract-search: withContext(Dispatchers.Main) {
            // pending: contract-search: fragment.lifecycle.addObserver(lifecycleObserver)
        // pending: contract-search: }
        // pending: contract-search: return flow(CacheFlowCollector(active, this, fragment, lifecycleObserver))
    // pending: contract-search: }


    companion object {
        val provider = InstanceProvider()
        @Volatile
        private var instance: InstrumentCache? = null
    }

    class InstanceProvider {
        fun getInstance(): InstrumentCache {
            return instance ?: synchronized(this) {
                instance ?: InstrumentCache().also {
                    instance = it.apply { version = 1 }
                }
            }
        }
    }
}
