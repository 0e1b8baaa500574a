package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import kotlinx.coroutines.flow.Flow

/** Lowered `flow.collectAsState(initial)` (the public FX page's rise-red setting): the state the flow's values land in. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun collectAsState(flow: Flow<Boolean>, initial: Boolean, composer: Composer, changed: Int): MutableState<Boolean> {
    var state: MutableState<Boolean>? = null
    val block: @androidx.compose.runtime.Composable () -> Unit = {
        state = produceState(initial, flow) { flow.collect { value = it } } as MutableState<Boolean>
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
    return state!!
}
