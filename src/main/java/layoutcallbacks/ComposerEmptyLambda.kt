package layoutcallbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.ui.layout.StateUpdateAction

/** A card's measured height kept in its state (the history card's `ComposerEmptyLambda(state, 4)`): [StateUpdateAction]'s size case. */
class ComposerEmptyLambda(state: State<Dp>, kind: Int) : (Any?) -> Unit {
    private val update = StateUpdateAction(state as MutableState<Dp>, kind)

    override fun invoke(size: Any?) = update(size!!)
}
