/*
 * Returns null for every index passed to its single-argument invoke.
 */
package app.watchlist.dialog

import o0O0oOO.OooOO0o_2
import kotlin.jvm.internal.Lambda

object NullKeyLambda : Lambda<Any?>(1), OooOO0o_2<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
