/*
 * Single-argument function object that ignores its argument and always returns null.
 */
package app.home.product

import kotlin.jvm.internal.Lambda

object NullResultLambda : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
