/*
 * Runs one of two click actions chosen by kind. With 0 it copies the captured country's code into
 * a string state; otherwise it clears a boolean state and deletes the view model's enabled watch
 * items in a coroutine.
 */
package app.profile.ui

import app.model2.CountryInfoBean
import app.watchlist.WatchlistDeleteCoroutine
import app.watchlist.WatchlistEditViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class ClearSelectionAction(
    private val target: Any,
    private val state: MutableState<*>,
    private val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val countryCode = (target as CountryInfoBean).countryCode
                (state as MutableState<String>).value = countryCode
            }
            else -> {
                (state as MutableState<Boolean>).value = false
                // target must be a WatchlistEditViewModel in this branch, or the cast throws
                // ClassCastException.
                val viewModel = target as WatchlistEditViewModel
                val contracts = viewModel.watchItems.filter { it.isEnabled() }
                // With no enabled item nothing is launched, though the boolean state has already
                // been cleared.
                if (contracts.isNotEmpty()) {
                    viewModel.viewModelScope.launch {
                        WatchlistDeleteCoroutine(viewModel, ArrayList(contracts)).run()
                    }
                }
            }
        }
    }
}
