package o000Oo00

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** constraintlayout-compose's inline content start: opens the content's group, resets the scope and makes its references. */
object OooO0oo_2 {
    @Suppress("DEPRECATION")
    fun OooO0OO(scope: ConstraintLayoutScope, composer: Composer, key: Int): ConstraintLayoutScope.ConstrainedLayoutReferences {
        composer.startReplaceableGroup(key)
        scope.reset()
        return scope.createRefs()
    }
}
