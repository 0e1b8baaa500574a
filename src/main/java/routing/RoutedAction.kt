package routing

import app.watchlist.dialog.OperationMenuRowAction

/** The watchlist operation menu's create row (`WatchlistOperationMenu`): selects item 0. */
class RoutedAction(target: Any, kind: Int) : OperationMenuRowAction(target, kind, 0)
