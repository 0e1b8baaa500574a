/*
 * Holds instrument data under a fixed JSON cache key and builds a flow bound to a fragment's
 * lifecycle. getCacheFlow sets a shared flag to true and registers an observer on the main
 * dispatcher that clears it on destroy. It then passes flag, cache, fragment and observer to
 * CacheFlowCollector as the flow block.
 */
package app.instrument

import app.base.DataCache
import com.jaltaren.am.watchlist.contract.ContractSearchFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class InstrumentCache : DataCache() {
    override val cacheKey: String
        get() = "all_instrument.json"

    var version = 0
    suspend fun getCacheFlow(fragment: ContractSearchFragment): Flow<*> {
        var active = Ref.BooleanRef()
        active.element = true
        var lifecycleObserver = CacheLifecycleObserver(active)
        // 生命周期监听需在主线程注册
        withContext(Dispatchers.Main) {
            fragment.lifecycle.addObserver(lifecycleObserver)
        }
        return flow(CacheFlowCollector(active, this, fragment, lifecycleObserver))
    }


    companion object {
        val provider = InstanceProvider()
        @Volatile
        private var instance: InstrumentCache? = null
    }

    class InstanceProvider {
        fun getInstance(): InstrumentCache {
            // Double-checked locking: the volatile field is read without the lock, then again
            // inside it, so concurrent callers get one instance.
            return instance ?: synchronized(this) {
                instance ?: InstrumentCache().also {
                    // apply runs before the assignment, so the published instance already has
                    // version 1.
                    instance = it.apply { version = 1 }
                }
            }
        }
    }
}
