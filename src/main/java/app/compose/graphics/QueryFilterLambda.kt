/*
 * Four single-argument callbacks behind one Function1, picked by caseIndex. Case 0 fills a text
 * context menu with four items whose enabled flags come from the selection, editability, password
 * masking and clipboard. Case 1 looks up an ActionVector entry. Case 2 stores a search query and
 * refilters locations. Any other index lays out the shown and hidden column lists, each with a
 * sticky header. The actions for menu items 2 to 4 are case 0 of AnnotationNamesLambda,
 * ProductActionLambda and ToggleFlagLambda, and each of them also closes the menu.
 */
package app.compose.graphics

import app.collections.ActionVector
import app.flow.IndexedKeyLambda
import app.flow.IndexedTypeLambda
import app.login.LocationViewModel
import app.login.bean.LocationBean
import androidx.compose.runtime.MutableState
import app.text.TextSearch
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.focus.ContextMenuScope
import app.ui.focus.ContextMenuState
import app.ui.lazy.LazyListScope
import app.ui.listitems.ListTypeLambda
import app.ui.reorder.ReorderState
import app.ui.text.MenuItemLabel
import app.ui.textlayout.TextRanges
import app.ui.transform.PasswordTransformation
import app.watchlist.ColumnsManageViewModel
import app.watchlist.content.ShownColumnContent
import app.watchlist.ui.ColumnItemContent
import app.watchlist.ui.ItemSelector
import app.watchlist.ui.NullLambda
import app.watchlist.ui.NullReturningLambda
import app.watchlist.ui.WatchlistLambdas
import kotlin.jvm.internal.Lambda

class QueryFilterLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val menuScope = arg as ContextMenuScope
                val manager = first as TextSelectionManager
                val isPassword = manager.visualTransformation is PasswordTransformation
                // A collapsed selection has no characters selected, which disables the first two
                // items.
                val collapsed = TextRanges.isCollapsed(manager.currentValue().selection)
                val editable = manager.editable
                // The first item needs a non-empty selection, an editable field and no password
                // transformation.
                val cutEnabled = !collapsed && (editable.value as Boolean) && !isPassword
                val menuState = second as ContextMenuState
                ContextMenuScope.item(menuScope, MenuItemLabel(1), cutEnabled, MenuItemActionLambda(0, menuState, manager))
                // Copy is allowed on read-only text but never from a password field.
                val copyEnabled = !collapsed && !isPassword
                ContextMenuScope.item(menuScope, MenuItemLabel(2), copyEnabled, AnnotationNamesLambda(0, menuState, manager))
                // Paste needs an editable field and clipboard text. A null clipboard makes the ==
                // true check false.
                val pasteEnabled = (editable.value as Boolean) && manager.clipboard?.hasText() == true
                ContextMenuScope.item(menuScope, MenuItemLabel(3), pasteEnabled, ProductActionLambda(0, menuState, manager))
                // Select all is disabled only when the selection length equals the text length,
                // for example a selection of 5 on a 5-character text.
                val selectAllEnabled = TextRanges.length(manager.currentValue().selection) !=
                    manager.currentValue().annotatedText.text.length
                ContextMenuScope.item(menuScope, MenuItemLabel(4), selectAllEnabled, ToggleFlagLambda(0, menuState, manager))
                Unit
            }
            1 -> {
                // The result of get is discarded, and this branch always returns null.
                val index = (arg as Number).toInt()
                (second as ActionVector<*>).get(index)
                null
            }
            2 -> {
                val text = arg as String
                val query = second as MutableState<String>
                // The query is written to state first and read back, so the filter uses the stored
                // value.
                query.value = text
                val value = query.value
                val viewModel = first as LocationViewModel
                // With search disabled, only the query is stored and filteredLocations keeps its
                // previous list.
                if (viewModel.searchEnabled.value as Boolean) {
                    val filtered = ArrayList<LocationBean>()
                    for (item in viewModel.allLocations) {
                        // Matching is delegated to TextSearch.matches with true as its third
                        // argument. Matches keep their order from allLocations.
                        if (TextSearch.matches((item as LocationBean).name, value, true)) {
                            filtered.add(item)
                        }
                    }
                    viewModel.filteredLocations.value = filtered
                }
                Unit
            }
            else -> {
                val scope = arg as LazyListScope
                val viewModel = first as ColumnsManageViewModel
                // Each section, header plus items, is emitted only when its list is non-empty, so
                // an empty list leaves no header behind.
                if (!viewModel.shownColumns.isEmpty()) {
                    scope.stickyHeader(null, null, WatchlistLambdas.shownHeader)
                    val shown = viewModel.shownColumns
                    val size = shown.size
                    val keySelector: ItemSelector? = ItemSelector
                    // Shown items get keys built from ItemSelector, while the hidden list below
                    // passes null keys.
                    val key = if (keySelector != null) IndexedKeyLambda(2, keySelector, shown) else null
                    val contentType = ListTypeLambda(1, shown, NullLambda)
                    // Only the shown list's content receives the ReorderState taken from second.
                    val content = ShownColumnContent(shown, second as ReorderState, viewModel)
                    scope.items(size, key, contentType, ComposableLambda(-632812321, content, true))
                }
                val hidden = viewModel.hiddenColumns
                if (!hidden.isEmpty()) {
                    scope.stickyHeader(null, null, WatchlistLambdas.hiddenHeader)
                    val size = hidden.size
                    val contentType = IndexedTypeLambda(2, NullReturningLambda, hidden)
                    val content = ColumnItemContent(hidden, viewModel)
                    scope.items(size, null, contentType, ComposableLambda(-632812321, content, true))
                }
                Unit
            }
        }
    }
}
