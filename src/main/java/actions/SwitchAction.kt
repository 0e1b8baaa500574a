package actions

import app.watchlist.dialog.OperationMenuRowAction

/** The watchlist operation menu's delete row (`WatchlistOperationMenu`): selects item 3. */
class SwitchAction(target: Any, kind: Int) : OperationMenuRowAction(target, kind, 3)
