package actions

import com.jaltaren.am.watchlist.dialog.WlstOperationSelect
import kotlin.jvm.internal.Lambda

/** The watchlist operation menu's rename row (`WatchlistOperationMenu`): selects item 1. */
class DispatchAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (target as WlstOperationSelect).invoke(1)
}
