/*
 * Lets code that holds only a Composer observe LiveData as Compose state, and forwards node
 * updates to updater.ComposeLayoutHelper.set.
 */
package composehelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import app.compose.joins.observeAsState

/** Lowered `liveData.observeAsState()` and `Updater.set` of the price-alert screen. */
object ComposeLayoutHelper {
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsState(data: LiveData<T>, composer: Composer): State<T?> {
        // observeAsState gives null until the LiveData holds a value, which is why the result is
        // State<T?>.
        val block: @Composable () -> State<T?> = { data.observeAsState() }
        // The block is always invoked with changed bits of 0.
        return (block as (Composer, Int) -> State<T?>)(composer, 0)
    }

    fun <T> updateNode(value: T, composer: Composer, setter: Any) = updater.ComposeLayoutHelper.set(value, composer, setter)
}
