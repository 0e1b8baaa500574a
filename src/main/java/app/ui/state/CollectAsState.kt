/*
 * Exposes a StateFlow as Compose State to callers that hold a Composer explicitly, by running
 * collectAsState inside a composable lambda invoked with that composer.
 */
package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Lowered `flow.collectAsState()`. */
@Suppress("UNCHECKED_CAST")
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
    val block: @Composable () -> State<T> = { flow.collectAsState() }
    return (block as (Composer, Int) -> State<T>)(composer, 0)
}
