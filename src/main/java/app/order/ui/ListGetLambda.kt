/*
 * Wraps a list as a one-argument function: both branches of invoke read the element at the given
 * index, so an out-of-range index throws, then return null.
 */
package app.order.ui

import kotlin.jvm.internal.Lambda

class ListGetLambda(@JvmField val kind: Int, @JvmField val list: List<*>) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                list[index]
                return null
            }
            else -> {
                list[index]
                return null
            }
        }
    }
}
