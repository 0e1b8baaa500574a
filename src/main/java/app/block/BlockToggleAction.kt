package app.block

import androidx.compose.runtime.MutableState
import app.profile.ui.ClearSelectionAction

/** A row switch's action: kind 3 (the entity rows') chooses the row's entity [target], as a tap on the row does. */
class BlockToggleAction(@Suppress("unused") private val kind: Int, private val target: Any, private val state: MutableState<*>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = ClearSelectionAction(target, state, 0)()
}
