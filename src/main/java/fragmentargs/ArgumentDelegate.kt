/*
 * Keeps a fragment property in the fragment's arguments Bundle, so it travels with them; reads
 * fall back to the default.
 */
package fragmentargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under [key]; [defaultValue] while the key is absent. */
class ArgumentDelegate<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // No Bundle yet means nothing stored.
        val args = thisRef.arguments ?: return defaultValue
        // containsKey separates a stored null from a missing key.
        return if (args.containsKey(key)) args.get(key) as T else defaultValue
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The first write creates and attaches the Bundle.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Merging a one-entry bundle replaces only this key.
        args.putAll(bundleOf(key to value))
    }
}
