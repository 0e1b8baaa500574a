package app.alert.ui

import com.jaltaren.trading.alert.PriceAlertInActiveFragment
import kotlinx.coroutines.CoroutineScope

/** The inactive alerts' load: the cancelled alerts into the list, the fragment's loading state while it runs. */
class PriceAlertFetchCoroutine(val fragment: PriceAlertInActiveFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.fetchCancelAlert { fragment.loadingState.value = it }
}
