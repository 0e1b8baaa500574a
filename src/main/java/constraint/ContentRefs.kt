@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package constraint

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The start of a lowered `ConstraintLayout { val (a, b, ...) = createRefs() ... }` body: the scope's references from
 * the last pass cleared, the body's group opened (its caller closes it) and its references made.
 */
fun startContentRefs(scope: ConstraintLayoutScope, composer: Composer, key: Int): ConstraintLayoutScope.ConstrainedLayoutReferences {
    scope.reset()
    composer.startReplaceableGroup(key)
    return scope.createRefs()
}
