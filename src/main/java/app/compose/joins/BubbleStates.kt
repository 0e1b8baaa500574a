package state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.compose.joins.content

/** Snapshot state helpers under the names the swipe bubble's lowered box calls. */
object SnapshotStates {
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    /** Lowered `rememberUpdatedState(value)`. */
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> {
        var state: State<T>? = null
        composer.content { state = rememberUpdatedState(value) }
        return state!!
    }
}
