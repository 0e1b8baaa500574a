/*
 * Adapts a Kotlin function into a lifecycle Observer that passes each change to it. Equality and
 * hashing are keyed on the wrapped function.
 */
package com.jaltaren.am.trade

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val observer: (T) -> Unit) : androidx.lifecycle.Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        observer.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        // Another observer counts as equal when it also exposes a FunctionAdapter whose delegate
        // equals this one's function, so two wrappers of one lambda match.
        if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            result = observer == (other as FunctionAdapter).functionDelegate
        }
        return result
    }

    override fun hashCode(): Int {
        return observer.hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return observer
    }
}
