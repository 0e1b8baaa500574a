/*
 * Clears a shared boolean flag when the observed lifecycle owner is destroyed, so holders of the
 * same Ref.BooleanRef see it as inactive.
 */
package app.instrument

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging2.Logger2
import kotlin.jvm.internal.Ref

// 页面销毁时将缓存流标记为不再活动
class CacheLifecycleObserver(private val active: Ref.BooleanRef) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        Logger2.log("InstrumentCacheFlow, lifecycle onDestroy")
        active.element = false
    }
}
