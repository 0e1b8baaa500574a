package app.order.ui

import app.ui.layout.LayoutPlacer
import app.ui.layout.LayoutSizer
import app.ui.scope.LayoutScope
import kotlin.jvm.internal.Lambda

class ScopeActionLambda(private val target: LayoutSizer, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit { override operator fun invoke(scope: Any?){when(kind){0 -> LayoutPlacer.place(scope as LayoutScope, target); else -> LayoutPlacer.place(scope as LayoutScope, target)} } }
