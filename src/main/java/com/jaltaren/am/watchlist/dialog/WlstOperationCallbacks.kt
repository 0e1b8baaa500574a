package com.jaltaren.am.watchlist.dialog

/** The operation menu's callbacks (`WatchlistOperationMenu`): the chosen item (0 create ... 4 columns), and cancel. */
typealias WlstOperationSelect = (Int) -> Unit
typealias WlstOperationDismiss = () -> Unit
