/*
 * Builds Coil an in-memory image cache capped at 15% of the app's available memory.
 */
package app.coroutine

import app.base.BaseApplication
import coil.memory.MemoryCache

class MemoryCacheProvider(private val context: BaseApplication) : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(context).let { builder ->
            builder.maxSizePercent(0.15)
            builder.build()
        }
    }
}
