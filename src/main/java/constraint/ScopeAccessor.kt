@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package constraint

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The start of a lowered `ConstraintLayout { ... }` body: the scope's last references cleared and the body's group
 * opened (its caller closes it); the body makes its references through `this$0`.
 */
object ScopeAccessor {
    fun scopeFor(scope: ConstraintLayoutScope, composer: Composer, key: Int): ScopeRefs {
        scope.reset()
        composer.startReplaceableGroup(key)
        return ScopeRefs(scope)
    }
}

class ScopeRefs(@JvmField val `this$0`: ConstraintLayoutScope)

/** `createRef()` under its obfuscated name. */
fun ConstraintLayoutScope.OooO0OO() = createRef()

/** The scope's `helpersHashCode` and `Modifier.constrainAs(ref, constrainBlock)` under their obfuscated names. */
val ConstraintLayoutScope.OooO0O0: Int get() = helpersHashCode

@Suppress("UNCHECKED_CAST")
fun ConstraintLayoutScope.OooO0O0(modifier: androidx.compose.ui.Modifier, ref: androidx.constraintlayout.compose.ConstrainedLayoutReference, constrainBlock: Function1<*, *>) =
    with(this) { modifier.constrainAs(ref, constrainBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) }

/** The constrained end on [parent]'s end. */
fun androidx.constraintlayout.compose.ConstrainScope.OooO0O0(parent: androidx.constraintlayout.compose.ConstrainedLayoutReference) = end.linkTo(parent.end)

/** The inline constraint set's `knownDirty` under its obfuscated name. */
var androidx.constraintlayout.compose.ConstraintSetForInlineDsl.OooOO0o: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }
