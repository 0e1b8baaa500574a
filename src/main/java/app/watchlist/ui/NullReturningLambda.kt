/*
 * Single-argument function that ignores its input and returns null for every value, null included.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda

internal object NullReturningLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
