/*
 * Lays out the body of the column-management screen: the padding passed in goes onto a lazy list
 * that also receives topBar, and whose content lists the visible and hidden columns together with
 * reorderState. Compose skips the whole body when the padding is unchanged.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lazy.ProtoSource
import app.flow.ReorderState
import app.watchlist.ColumnsManageViewModel
import app.compose.joins.LazyDslKt.LazyColumn as Scaffold
import kotlin.jvm.internal.Lambda

internal class ColumnsScreenContent(
    private val topBar: ProtoSource,
    private val state: ColumnsManageViewModel,
    private val reorderState: ReorderState
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, p3: Composer, p4: Int) {
        val composer = p3
        var r3 = p4
        if ((r3 and 14) == 0) r3 = r3 or if (composer.changed(innerPadding)) 4 else 2

        if ((r3 and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddingModifier = Modifier.padding(innerPadding)
            // A new lambda is built on each pass; it reads state.columns and state.hiddenColumns
            // when the list composes its items.
            val query: (LazyListScope) -> Unit = { it.columnsList(state, state.columns, state.hiddenColumns, reorderState) } // uikit's QueryFilterLambda(3, ...): this list
            Scaffold(paddingModifier, topBar, null, false, null, null, null, false, query, composer, 0, 252)
        }
    }
}
