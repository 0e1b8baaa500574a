package app.ui.dialog

import shared.TransitionScope
import shared.Transitions

object ModifierProvider : (TransitionScope) -> Any {
    override fun invoke(scope: TransitionScope): Any {
        return Transitions.create(InitialOffset)
    }
}
