@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.alert.content

import com.jaltaren.am.chart.SwitchContractAction
import o000oOoO.OoooooO_2
import o0000o0o.OooOOo0_2
import o0000o0o.OooOO0o

/**
 * Callback that packs a state, an owner and a kind flag:
 *   kind 0 or 1 — flip a Boolean state and set the owner's flag
 *   any other kind — invoke the owning [SwitchContractAction], then reset the state
 *                    to false
 */
class ToggleStateAction : () -> Unit {
    private val stateHolder: OoooooO_2<Boolean>
    private val owner: Any
    private val kind: Int

    constructor(stateHolder: OoooooO_2<Boolean>, owner: OooOOo0_2, kind: Int) {
        this.kind = kind
        this.stateHolder = stateHolder
        this.owner = owner
    }

    // Always uses kind 2.
    constructor(owner: SwitchContractAction, stateHolder: OoooooO_2<Boolean>) {
        this.kind = 2
        this.owner = owner
        this.stateHolder = stateHolder
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // flip the state, then set the owner's flag
                stateHolder.value = !stateHolder.value
                (owner as OooOOo0_2).OooOO0o = true
            }
            1 -> {
                // flip the state, then set the owner's flag
                stateHolder.value = !stateHolder.value
                (owner as OooOOo0_2).OooOO0o = true
            }
            else -> {
                // invoke the owner first, then reset the state flag
                (owner as SwitchContractAction).invoke()
                stateHolder.value = false
            }
        }
    }
}
