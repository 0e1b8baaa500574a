package o000oo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** compose-runtime's `SnapshotStateKt` under its obfuscated name: `OooO0OO(flow, composer)` is a lowered `flow.collectAsState()`. */
object OooO0O0_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T> OooO0OO(flow: StateFlow<T>, composer: Composer): State<T> {
        val block: @Composable () -> State<T> = { flow.collectAsState() }
        return (block as (Composer, Int) -> State<T>)(composer, 0)
    }
}
