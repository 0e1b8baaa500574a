/*
 * Provides a two-argument function with one shared INSTANCE. invoke reads value from each
 * ComposeDataSlot into locals and returns Unit.
 */
package app.order.ui

import kotlin.jvm.internal.Lambda
import textlayout.ComposeDataSlot

class ValueComparator(arity: Int) : Lambda<Unit>(arity), Function2<ComposeDataSlot, ComposeDataSlot, Unit> {
    override fun invoke(first: ComposeDataSlot, second: ComposeDataSlot) {
        val firstValue = first.value
        val secondValue = second.value
    }

    companion object {
        @JvmField
        val INSTANCE: ValueComparator = ValueComparator(2)
    }
}
