/*
 * Collects a flow as Compose state that starts at null, handing the composer to
 * GlobalStates.collect.
 */
package flows

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow

/** Lowered `flow.collectAsState(null)` of a ticket's flow. */
object FlowStates {
    fun <T> collectAsState(flow: Flow<T>, composer: Composer): State<T?> = states.GlobalStates.collect(flow, composer)
}
