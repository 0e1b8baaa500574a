/*
 * Semantics block that hands its receiver and the captured constraint measurer to
 * ConstraintSemantics.applyMeasurer each time it runs. The file-level suppressions let this file
 * name declarations that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_RECEIVER_TYPE")

package app.entityselect

import androidx.constraintlayout.compose.Measurer as ConstraintMeasurer
import app.compose.joins.ConstraintSemantics
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as LayoutScope

class SemanticsLambda(
    val ctSleep: ConstraintMeasurer,
    val constraintType: Int
) : Lambda<Unit>(1), (LayoutScope) -> Unit {

    override fun invoke(p1: LayoutScope) {
        ConstraintSemantics.applyMeasurer(p1, this.ctSleep)
    }
}
