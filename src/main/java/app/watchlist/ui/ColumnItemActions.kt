package app.watchlist.ui

import app.column.ColumnEntity

/** What a shown column's row does: a tap hides it. */
internal class ColumnItemActions(val onRemove: (ColumnEntity) -> Unit)
