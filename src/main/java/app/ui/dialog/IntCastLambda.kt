/*
 * Casts its argument to Number and returns toInt(), so 2.9 gives 2; any other input throws.
 */
package app.ui.dialog

import kotlin.jvm.internal.Lambda

class IntCastLambda(arity: Int) : Lambda<Int>(arity), (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()

    companion object {
        @JvmField
        val INSTANCE = IntCastLambda(1)
    }
}
