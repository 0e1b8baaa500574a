package references

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The start of a lowered `ConstraintLayout` body ([constraint.ScopeAccessor]) that makes its references at once (`createRefs()`). */
object ScopeAccessor {
    fun accessScope(scope: ConstraintLayoutScope, composer: Composer, key: Int) =
        constraint.ScopeAccessor.scopeFor(scope, composer, key).`this$0`.createRefs()
}
