/*
 * Passes scope.OooO0o and the parent's OooO0o, with 10 and 4, to o0000o0o.Oooo0o_2.OooO0O0, then
 * hands the parent to OooO0O0.
 */
package announcement

import kotlin.jvm.internal.Lambda
import app.compose.joins.OooO0OO
import app.compose.joins.OooO0o
import constraint.OooO0O0

/**
 * Constraint block applied to the second reference of the announcement card.
 */
class ConstrainTopLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * The class has no fields, so AnnouncementCard reuses this one instance on every pass.
     */
    companion object {
        @JvmField
        val INSTANCE = ConstrainTopLambda(1)
    }

    override fun invoke(o: Any?): Any? {
        val scope = o as o0000o0o.OooO0o_2
        val parent = scope.OooO0OO
        val anchor = parent.OooO0o
        o0000o0o.Oooo0o_2.OooO0O0(scope.OooO0o, anchor, 10, 4)
        scope.OooO0O0(parent)
        return Unit
    }
}
