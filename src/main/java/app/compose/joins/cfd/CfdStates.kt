package app.ui.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

/** Lowered `flow.collectAsState(null)` of a ticket's request state. */
object ComposeLayoutHelper {
    fun <T> observeState(flow: Flow<T>, composer: Composer): State<T?> = states.GlobalStates.collect(flow, composer)

    /** Lowered `BorderStroke(width.dp, color)` (the price row's border). */
    fun rememberLayout(width: Int, color: androidx.compose.ui.graphics.Color) = androidx.compose.foundation.BorderStroke(width.dp, color)

    /** `Updater.set` on the current node ([updater.ComposeLayoutHelper.set]). */
    fun <T> updateNode(value: T, composer: Composer, block: Any) = updater.ComposeLayoutHelper.set(value, composer, block)
}
