/*
 * Accepts a Boolean and ignores it, doing nothing.
 */
package app.trade.ui2

import kotlin.jvm.internal.Lambda

object BooleanNoOpLambda : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(checked: Boolean) {}
}
