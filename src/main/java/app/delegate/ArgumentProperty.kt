package app.delegate

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's argument [key], or [defaultValue] when the arguments lack it. */
class ArgumentProperty<T>(private val key: String, private val defaultValue: T?) : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = (thisRef.arguments?.get(key) ?: defaultValue) as T
}
