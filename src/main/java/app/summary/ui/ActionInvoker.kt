/*
 * Binds one ExchangeRateBean to a one-argument callback, giving a no-argument function; every
 * invoke passes that same stored bean to the callback.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import summary.bean.ExchangeRateBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

class ActionInvoker(
    @JvmField val callback: Function1<ExchangeRateBean, Unit>,
    @JvmField val argument: ExchangeRateBean
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        callback.invoke(argument)
        return Unit.INSTANCE
    }
}
