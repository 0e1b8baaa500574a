/*
 * Serves as a property delegate that opens a SharedPreferences file on first read and caches it.
 * Double-checked locking ensures that concurrent first reads open it only once.
 */
package app.coroutine

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SharedPreferencesDelegate(
    private val fileName: String,
    private val mode: Int
) : ReadOnlyProperty<Context, SharedPreferences> {

    /**
     * Volatile, so that a reference written inside the lock is visible to threads reading it
     * outside the lock.
     */
    @Volatile
    private var cachedPreferences: SharedPreferences? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): SharedPreferences {
        return cachedPreferences ?: run {
            synchronized(lock) {
                // The first read decides the instance; later reads return it whatever Context or
                // property they pass.
                cachedPreferences ?: thisRef.applicationContext.getSharedPreferences(fileName, mode).also {
                    cachedPreferences = it
                }
            }
        }
    }
}
