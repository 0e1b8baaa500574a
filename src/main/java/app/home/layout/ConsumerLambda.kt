/*
 * Supplies the semantics block for the trend card layout: given the semantics receiver, it
 * registers the captured measurer as the design info provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.home.layout

import app.compose.joins.*
import androidx.constraintlayout.compose.Measurer
import app.compose.joins.ConstraintSemantics as MeasurerSemantics
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ConsumerLambda(
    @JvmField val measurer: Measurer,
    @JvmField val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Both index values run the same call, so index does not affect the result; p1 must be a
        // SemanticsPropertyReceiver or the cast fails.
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
