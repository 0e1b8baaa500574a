/*
 * Supplies a Coil disk cache stored in an image_cache folder under the app cache directory; each
 * invoke builds a new DiskCache.
 */
package app.coroutine

import app.base.BaseApplication
import coil.disk.DiskCache
import okio.Path.Companion.toOkioPath

class DiskCacheProvider(private val context: BaseApplication) : () -> DiskCache {
    override fun invoke(): DiskCache {
        return DiskCache.Builder().let { builder ->
            builder.directory(context.cacheDir.resolve("image_cache").toOkioPath())
            builder.build()
        }
    }
}
