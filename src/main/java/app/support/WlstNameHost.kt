package app.support

import androidx.lifecycle.lifecycleScope
import app.watchlist.WatchlistCreateSuspendLambda
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** The name dialog's confirm when creating ([kind] 6): a list of that name is created. */
class WlstNameHost(private val fragment: WatchlistFragment, private val kind: Int) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(name: String) {
        if (kind == 6) fragment.lifecycleScope.launch { WatchlistCreateSuspendLambda(fragment, name).invokeSuspend() }
    }
}
