package app.home.layout

import constraint.Measurer
import constraint.MeasurerSemantics
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import semantics.SemanticsPropertyReceiver

class ConsumerLambda(
    @JvmField val measurer: Measurer,
    @JvmField val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                MeasurerSemantics.designInfoProvider(p1 as SemanticsPropertyReceiver, measurer)
                return Unit.INSTANCE
            }
            else -> {
                MeasurerSemantics.designInfoProvider(p1 as SemanticsPropertyReceiver, measurer)
                return Unit.INSTANCE
            }
        }
    }
}
