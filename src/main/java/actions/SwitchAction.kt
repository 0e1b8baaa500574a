package actions

import com.jaltaren.am.watchlist.dialog.WlstOperationSelect
import kotlin.jvm.internal.Lambda

/** The watchlist operation menu's delete row (`WatchlistOperationMenu`): selects item 3. */
class SwitchAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (target as WlstOperationSelect).invoke(3)
}
