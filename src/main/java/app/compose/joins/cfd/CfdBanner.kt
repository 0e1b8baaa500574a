package app.alert.ui

import androidx.compose.runtime.Composer
import panels.DelegateLambda

/** The CFD ticket's banner (kind 1): the app update's notice, as the forex ticket's. */
class StateContentLambda(private val state: Any, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = DelegateLambda(state, 0).invoke(composer, changed)
}
