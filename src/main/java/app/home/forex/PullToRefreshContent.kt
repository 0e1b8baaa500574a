/*
 * Pull-to-refresh body that stacks an optional search field above a scrollable list with a
 * scrollbar. The search field appears only while refreshingState holds true. Both its input
 * handler and the list content receive queryState, and the list content also gets the shared item
 * list and errorState. The inner column animates its height as the search field comes and goes.
 * One LazyListState drives both the list and the scrollbar.
 */
package app.home.forex

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.compose.joins.LazyDslKt.LazyColumn
import app.compose.joins.content
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.QueryChangeHandler
import app.common.LazyContentLambda
import app.ui.components.SearchField
import app.ui.components.VerticalScrollbar
import com.jaltaren.am.home.forex.QueryChangeFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PullToRefreshContent(
    val onRefresh: QueryChangeFunction,
    val refreshingState: MutableState<Boolean>,
    val queryState: MutableState<String>,
    val listState: LazyListState,
    val itemProvider: SnapshotStateList<*>,
    val errorState: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 16 is set, bits 1 and 64 are clear, and the composer allows
        // skipping. boxScope is never compared, so skipping rests on the caller's mask alone.
        if ((changed and 81) != 16 || !composer.skipping) {
            composer.content { Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(finishedListener = LongComparator)
                ) {
                    // 搜索框展开时显示
                    composer.startReplaceGroup(-357885893)
                    if (refreshingState.value) {
                        composer.startReplaceGroup(-357882783)
                        val refreshChanged = composer.changed(onRefresh)
                        // One handler is kept across recompositions. It is rebuilt only on first
                        // composition or when onRefresh changes, and it keeps the queryState it
                        // was built with.
                        var onQueryInput = composer.rememberedValue()
                        if (refreshChanged || onQueryInput === Composer.Empty) {
                            onQueryInput = QueryChangeHandler(1, onRefresh, queryState)
                            composer.updateRememberedValue(onQueryInput)
                        }
                        composer.endReplaceGroup()

                        @Suppress("UNCHECKED_CAST")
                        SearchField(
                            null,
                            onQueryInput as (String) -> Unit,
                            null,
                            0.0F,
                            0.0F,
                            composer,
                            0,
                            29
                        )
                        // Gap below the search field, composed only while the field is shown, so
                        // collapsing removes both.
                        Spacer(Modifier.height(8.dp))
                    }
                    composer.endReplaceGroup()
                }

                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Its content lambda is created anew on each composition from the item list,
                    // errorState and queryState.
                    LazyColumn(
                        null,
                        listState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        LazyContentLambda(itemProvider, errorState, queryState, 1),
                        composer,
                        0,
                        253
                    )
                    // Declared after the list inside the Box, so it is drawn over the list's end
                    // edge. It reads the same listState to follow scrolling.
                    VerticalScrollbar(
                        listState,
                        Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight(),
                        false,
                        null,
                        null,
                        composer,
                        0
                    )
                }
            } }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
