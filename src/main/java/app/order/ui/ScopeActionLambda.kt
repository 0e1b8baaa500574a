/*
 * A one-argument callback that casts its argument to a semantics receiver and passes it, with the
 * stored target, to LayoutPlacer.place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_PROPERTY_TYPE")

package app.order.ui

import app.compose.joins.LayoutPlacer
import o0000o0o.Oooo0O0_2 as LayoutSizer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as LayoutScope
import kotlin.jvm.internal.Lambda

/**
 * Both kind branches make the same call. A null or other-typed scope fails the cast.
 */
class ScopeActionLambda(private val target: LayoutSizer, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit { override operator fun invoke(scope: Any?){when(kind){0 -> LayoutPlacer.place(scope as LayoutScope, target); else -> LayoutPlacer.place(scope as LayoutScope, target)} } }
