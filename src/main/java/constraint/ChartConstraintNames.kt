@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package constraint

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The constraint layout's design-info semantics (`ConstraintSemantics`) under the name the chart panel's lowered layout calls. */
object LayoutDebugDrawer {
    fun draw(scope: SemanticsPropertyReceiver, measurer: LayoutSizer) = app.compose.joins.ConstraintSemantics.applyMeasurer(scope, measurer.measurer)
}
