package app.ui.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow

/** Lowered `flow.collectAsState(null)` of a ticket's request state. */
object ComposeLayoutHelper {
    fun <T> observeState(flow: Flow<T>, composer: Composer): State<T?> = states.GlobalStates.collect(flow, composer)
}
