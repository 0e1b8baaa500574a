/*
 * Passes each LiveData change to the wrapped function. Equality and hashing go through that
 * function, so two adapters that wrap the same function count as one observer.
 */
package com.jaltaren.am.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 將 Kotlin 函式包裝為 LiveData 的 Observer
 */
class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * An adapter can equal any Observer that is also a FunctionAdapter, as long as both delegate
     * to an equal function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash is taken from the function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
