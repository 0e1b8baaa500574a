package app.callbacks

import app.actions.ItemActionHandler
import app.items.ListItemModel

/** A row's tap, handed to its list's [ItemActionHandler]. */
class ItemPrimaryAction(private val handler: ItemActionHandler) : (ListItemModel) -> Unit {
    override fun invoke(item: ListItemModel) = handler.onItemClick(item)
}

/** A row's trailing action, handed to its list's [ItemActionHandler]. */
class ItemSecondaryAction(private val handler: ItemActionHandler) : (ListItemModel) -> Unit {
    override fun invoke(item: ListItemModel) = handler.onItemAction(item)
}
