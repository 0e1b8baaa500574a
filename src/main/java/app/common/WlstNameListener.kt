package app.common

import androidx.lifecycle.lifecycleScope
import app.watchlist.WatchlistRenameSuspendLambda
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** The name dialog's confirm when renaming ([kind] 5): the list [currentName] gets the new name. */
class WlstNameListener(
    private val kind: Int,
    private val currentName: String?,
    private val fragment: WatchlistFragment,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(name: String) {
        if (kind == 5 && name != currentName) fragment.lifecycleScope.launch { WatchlistRenameSuspendLambda(fragment, name)() }
    }
}
