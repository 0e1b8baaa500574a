/*
 * Ignores its argument and always returns null; INSTANCE has arity 1.
 */
package app.login.ui

import kotlin.jvm.internal.Lambda

class ReturnNullLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = ReturnNullLambda(1)
    }
}
