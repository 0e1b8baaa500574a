package app.entityselect

import constraintlayout.ConstraintMeasurer
import constraintlayout.ConstraintSemantics
import kotlin.jvm.internal.Lambda
import semantics.LayoutScope

class SemanticsLambda(
    val ctSleep: ConstraintMeasurer,
    val constraintType: Int
) : Lambda<Unit>(1), (LayoutScope) -> Unit {

    override fun invoke(p1: LayoutScope) {
        ConstraintSemantics.applyMeasurer(p1, this.ctSleep)
    }
}
