package app.callback

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.watchlist.handleWlstDeleteCoroutine
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.launch

/** A prompt's confirm button; [kind] 7: the watchlist tab deletes its current list. */
class CallbackAdapter(private val fragment: WatchlistFragment, private val kind: Int) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        if (kind == 7) fragment.lifecycleScope.launch { fragment.handleWlstDeleteCoroutine() }
    }
}
