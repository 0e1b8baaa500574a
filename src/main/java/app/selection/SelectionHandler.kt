package app.selection

import app.home.bean.ForexBean

/** What a pick list does with the item picked. */
typealias SelectionHandler = (ForexBean) -> Unit
