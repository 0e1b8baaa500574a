/*
 * Read-only delegate that takes an intent extra by key the first time the property is read and
 * falls back to a default.
 */
package app.coroutine

import android.app.Activity
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IntentExtraProperty<T>(
    private val key: String?,
    private val defaultValue: Serializable?
) : ReadOnlyProperty<Activity, T> {
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // A found value is cached, but a missing extra is looked up again on each read.
        if (value == null) {
            value = thisRef.intent?.extras?.let { @Suppress("DEPRECATION") it.get(key) } as T?
        }
        // A non-null default is cached as well. A wrong type is not caught here by the unchecked
        // cast; it fails where the value is used.
        if (value == null) {
            value = defaultValue as T
        }
        return value as T
    }
}
