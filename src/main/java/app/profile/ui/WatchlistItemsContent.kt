/*
 * Lazy list body for the country list. Each time it is invoked it reads the items state once and
 * registers that many rows, keyed through ItemKey and drawn by a WatchlistItemsBody that gets the
 * same list and the title state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.model2.CountryInfoBean
import app.compose.joins.items
import kotlin.jvm.internal.Lambda
import list.ItemKey

internal class WatchlistItemsContent(
    private val itemsState: MutableState<List<CountryInfoBean>>,
    private val titleState: MutableState<String>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
        val items = itemsState.value
        scope.items(
            items.size,
            null,
            ItemKey(items, 3),
            ComposableLambdaImpl(-1091073711, true, WatchlistItemsBody(items, titleState))
        )
    }
}
