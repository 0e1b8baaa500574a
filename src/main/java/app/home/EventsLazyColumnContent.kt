/*
 * Fills the lazy list with one entry per item. The key lambda and each item composable receive the
 * same list, so a given index refers to the same event in both. An empty list passes a count of
 * zero.
 */
package app.home

import app.compose.joins.*
import Oooo000.OooOoOO_2
import Oooo000.OooO0OO
import OooooO0.OooO00o_2
import kotlin.jvm.internal.Lambda
import o00o0O.Oooo000_2

/**
 * Content lambda for LazyColumn.
 */
class EventsLazyColumnContent(
    private val startIndex: Int,
    private val items: List<Oooo000_2>
) : Lambda<Unit>(1), (OooOoOO_2) -> Unit {
    override fun invoke(scope: OooOoOO_2) {
        val allEvents = items
        val totalCount = allEvents.size

        scope.OooO0OO(
            totalCount,
            null,
            EventItemKeyLambda(NoOpLambda, allEvents),
            OooO00o_2(
                -632812321,
                EventItemComposable(startIndex, allEvents),
                true
            )
        )
    }
}
