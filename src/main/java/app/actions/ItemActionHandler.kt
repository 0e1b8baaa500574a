package app.actions

import app.items.ListItemModel

/** What a list's rows do: a tap on the row, and its trailing action. */
interface ItemActionHandler {
    fun onItemClick(item: ListItemModel)
    fun onItemAction(item: ListItemModel)
}
