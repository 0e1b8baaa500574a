package handlers

import com.jaltaren.am.watchlist.dialog.WlstOperationDismiss
import kotlin.jvm.internal.Lambda

/** The watchlist operation menu's last row (`WatchlistOperationMenu`): dismisses the menu. */
class HandlerAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (target as WlstOperationDismiss).invoke()
}
