/*
 * Runs Compose's rememberLazyListState with the caller's composer and hands the state back to code
 * that passes the composer explicitly; changed and default are not read.
 */
package app.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Lowered `rememberLazyListState()` with its default mask ([default] 3: both offsets at 0). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun rememberLazyListState(changed: Int, default: Int, composer: Composer): LazyListState {
    var state: LazyListState? = null
    val block: @Composable () -> Unit = { state = androidx.compose.foundation.lazy.rememberLazyListState() }
    (block as (Composer, Int) -> Unit)(composer, 0)
    // Set by the block, which runs synchronously in the call above.
    return state!!
}
