package callbacks

import app.watchlist.dialog.OperationMenuRowAction

/** The watchlist operation menu's manage columns row (`WatchlistOperationMenu`): selects item 4. */
class CallbackInvoker(target: Any, kind: Int) : OperationMenuRowAction(target, kind, 4)
