/*
 * Composes one page or list row, and kind decides how the loosely typed constructor values are
 * read. For kind 0, events and tomorrowEvents are event lists and heightState is a Dp state giving
 * the minimum height. Page 0 shows today's events and any other page shows tomorrow's, each with
 * its own empty-state text. For any other kind, the values are cast to a list item, a display
 * state and an action handler.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.jaltaren.trading.R
import app.actions.ItemActionHandler
import app.callbacks.ItemPrimaryAction
import app.callbacks.ItemSecondaryAction
import app.items.ListItemModel
import app.listing.ListDisplayState
import app.rows.ListItemRow

class PagerPageContent(
    private val events: List<Any?>,
    private val tomorrowEvents: Any,
    private val heightState: Any,
    private val kind: Int
) : @Composable (Any, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: Any,
        page: Int
    ) {
        // A cast in either branch throws ClassCastException if the values do not match the types
        // that kind expects.
        when (kind) {
            0 -> {
                // Reading the state here recomposes the page when the minimum height changes.
                val minHeight = (heightState as State<Dp>).value
                // Only page 0 is today. Pages 1, 2 and later all show tomorrow's list.
                if (page == 0) {
                    val string =
                        stringResource(R.string.no_event_today)

                    EventListOrEmpty(events, minHeight, string)
                } else {
                    val string2 =
                        stringResource(R.string.no_event_tomorrow)

                    EventListOrEmpty(
                        tomorrowEvents as List<Any?>,
                        minHeight,
                        string2
                    )
                }
            }
            else -> {
                // In this branch page is an index into events, so it must be within the list's
                // bounds.
                val item = events[page] as ListItemModel
                // The same handler backs both the primary and the secondary row action.
                val handler = heightState as ItemActionHandler
                ListItemRow(
                    scope as LazyItemScope,
                    tomorrowEvents as ListDisplayState,
                    page,
                    item,
                    ItemPrimaryAction(handler),
                    ItemSecondaryAction(handler)
                )
            }
        }
    }
}
