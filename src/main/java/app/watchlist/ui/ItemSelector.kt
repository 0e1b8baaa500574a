/*
 * Selector that returns a ColumnEntity's tag string unchanged.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import app.column.ColumnEntity

internal object ItemSelector : Lambda<String>(1), (ColumnEntity) -> String {
    override fun invoke(it: ColumnEntity): String = it.tag
}
