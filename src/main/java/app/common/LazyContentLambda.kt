package app.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.forex.ForexItemRow
import kotlin.jvm.internal.Lambda

/** The public FX list's items: a [ForexItemRow] for each pair. */
class LazyContentLambda(
    private val items: SnapshotStateList<*>, private val colorState: MutableState<Boolean>, private val queryState: MutableState<String>,
    @Suppress("unused") private val kind: Int,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index -> ForexItemRow(items, colorState, queryState).invoke(this, index, currentComposer, 0) }
    }
}
