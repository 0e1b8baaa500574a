package app.watchlist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import constraint.OooO0O0
import constraint.ScopeAccessor
import constraint.ScopeRefs

// Names the columns screen's lowered row (`ContentCaptureComposable`) calls.

/** The scope's helpers hash ([OooO0O0]): when the body changed it, the layout is measured anew. */
val ConstraintLayoutScope.scopeId: Int get() = OooO0O0

/** The start of the row's `ConstraintLayout` body ([ScopeAccessor.scopeFor]) and the scope it makes its references in. */
fun ScopeAccessor.access(scope: ConstraintLayoutScope, composer: Composer, key: Int): ScopeRefs = scopeFor(scope, composer, key)
val ScopeRefs.scope: ConstraintLayoutScope get() = `this$0`

/** `Modifier.constrainAs(ref, constrainBlock)` in this scope. */
fun ConstraintLayoutScope.layoutScope(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit): Modifier =
    OooO0O0(modifier, ref, constrainBlock)

/** The row's lowered layout node: the compound key hash, the composition locals, the node's and the group's end, the side effect. */
val Composer.currentDensity: Int get() = compoundKeyHash
val Composer.currentNode: CompositionLocalMap get() = currentCompositionLocalMap
fun Composer.endStep() = endNode()
@Suppress("DEPRECATION")
fun Composer.endGroup() = endReplaceableGroup()
fun Composer.recordUsage(effect: () -> Unit) = recordSideEffect(effect)
