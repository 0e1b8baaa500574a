package refs

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The start of a lowered `ConstraintLayout { ... }` body under the name the order history row calls ([constraint.ScopeAccessor]). */
object ScopeAccessor {
    fun beginRefs(scope: ConstraintLayoutScope, composer: Composer, key: Int) = constraint.ScopeAccessor.scopeFor(scope, composer, key)
}

/** The same under the name the trade screen host's body calls (`ScreenContentLambda`). */
object RefFactory {
    fun createRefs(scope: ConstraintLayoutScope, composer: Composer, key: Int) = constraint.ScopeAccessor.scopeFor(scope, composer, key)
}
