package app.summary.ui

import summary.bean.ExchangeRateBean
import functions.Function0
import functions.Function1
import kotlin.jvm.internal.Lambda
import lang.Unit

class ActionInvoker(
    @JvmField val callback: Function1<ExchangeRateBean, Unit>,
    @JvmField val argument: ExchangeRateBean
) : Lambda(0), Function0<Unit> {
    override fun invoke(): Unit {
        callback.invoke(argument)
        return Unit.INSTANCE
    }
}
