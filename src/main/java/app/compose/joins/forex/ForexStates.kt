/*
 * Runs collectAsState(null) on a caller-supplied composer by calling a composable lambda as a
 * plain function.
 */
package states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** Lowered `flow.collectAsState(null)` of a global flow (the app's update notice). */
object GlobalStates {
    @Suppress("UNCHECKED_CAST")
    fun <T> collect(flow: Flow<T>, composer: Composer): State<T?> {
        val block: @Composable () -> State<T?> = { flow.collectAsState(null) }
        // Casts the lambda to its (Composer, Int) calling shape; 0 passes no changed-parameter
        // bits.
        return (block as (Composer, Int) -> State<T?>)(composer, 0)
    }
}
