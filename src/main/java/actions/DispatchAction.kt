package actions

import app.watchlist.dialog.OperationMenuRowAction

/** The watchlist operation menu's rename row (`WatchlistOperationMenu`): selects item 1. */
class DispatchAction(target: Any, kind: Int) : OperationMenuRowAction(target, kind, 1)
