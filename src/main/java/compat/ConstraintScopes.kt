package compat

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The start of a lowered `ConstraintLayout { ... }` body ([constraint.ScopeAccessor]). */
object ConstraintScopes {
    fun startContent(scope: ConstraintLayoutScope, composer: Composer, key: Int) = constraint.ScopeAccessor.scopeFor(scope, composer, key)
}
