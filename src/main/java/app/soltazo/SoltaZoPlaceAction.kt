/*
 * Layout-scope action that hands the scope and sizer to the debug drawer. Both variant branches
 * make the same call, so variant has no effect on the output.
 */
package app.soltazo

import constraint.LayoutDebugDrawer
import constraint.LayoutSizer
import kotlin.jvm.internal.Lambda
import scope.LayoutScope

class SoltaZoPlaceAction(
    private val measurer: LayoutSizer,
    private val variant: Int
) : Lambda<Unit>(1), (LayoutScope) -> Unit {
    override fun invoke(scope: LayoutScope) {
        when (variant) {
            0 -> LayoutDebugDrawer.draw(scope, measurer)
            else -> LayoutDebugDrawer.draw(scope, measurer)
        }
    }
}
