package composehelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Lowered `liveData.observeAsState()` and `Updater.set` of the price-alert screen. */
object ComposeLayoutHelper {
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsState(data: LiveData<T>, composer: Composer): State<T?> {
        val block: @Composable () -> State<T?> = {
            val state = remember(data) { mutableStateOf(data.value) }
            DisposableEffect(data) {
                val observer = Observer<T> { state.value = it }
                data.observeForever(observer)
                onDispose { data.removeObserver(observer) }
            }
            state
        }
        return (block as (Composer, Int) -> State<T?>)(composer, 0)
    }

    fun <T> updateNode(value: T, composer: Composer, setter: Any) = updater.ComposeLayoutHelper.set(value, composer, setter)
}
