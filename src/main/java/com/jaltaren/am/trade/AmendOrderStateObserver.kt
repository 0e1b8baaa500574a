/*
 * Adapts a callback into a LiveData observer that forwards each change to it.
 */
package com.jaltaren.am.trade

import androidx.lifecycle.Observer
import callbacks.CallbackAdapter as ResultFactory
import kotlin.jvm.internal.FunctionAdapter

class AmendOrderStateObserver(private val exactFx0: ResultFactory): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = exactFx0

    override fun onChanged(p0: Any?) {
        exactFx0.invoke(p0)
    }

    override fun equals(p0: Any?): Boolean {
        // Equality and hash go by the wrapped callback, so two adapters over the same callback
        // match.
        return p0 is Observer<*> && p0 is FunctionAdapter && exactFx0 == p0.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return exactFx0.hashCode()
    }
}
