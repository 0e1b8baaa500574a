/*
 * Dialog callback that, when the dialog invokes it, starts a coroutine to remove one contract from
 * the watchlist.
 */
package app.watchlist

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.model2.PmpStock
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.launch

internal class RemoveContractDialogAction(val watchlistFragment: WatchlistFragment, val contractId: String, val removeRequest: PmpStock): Function1<DialogFragment, Unit> {
    override fun invoke(dialogFragment: DialogFragment) {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled once the
        // fragment is destroyed.
        watchlistFragment.lifecycleScope.launch {
            RemoveContractCoroutine.removeContract(watchlistFragment, contractId, removeRequest)
        }
    }
}
