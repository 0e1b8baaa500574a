/*
 * A function object that ignores its one argument and always returns null; INSTANCE is a shared
 * instance with arity one.
 */
package app.home.forex

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE = NullLambda(1)
    }
}
