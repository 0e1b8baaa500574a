package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.content

/**
 * Lowered `FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content)`
 * as the watchlist add page's tags call it: a null or 0 leaves that parameter at its default.
 */
@OptIn(ExperimentalLayoutApi::class)
object FlowLayouts {
    fun flowRow(
        modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: ComposableLambda,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.content {
        FlowRow(
            modifier, horizontalArrangement, verticalArrangement ?: Arrangement.Top,
            maxItemsInEachRow.takeIf { it > 0 } ?: Int.MAX_VALUE, maxLines.takeIf { it > 0 } ?: Int.MAX_VALUE,
            overflow as FlowRowOverflow? ?: FlowRowOverflow.Clip,
        ) { content.invoke(this, currentComposer, 0) }
    }
}

/** The start alignment the tags' `spacedBy` lines them up by. */
object StartPlacement {
    val INSTANCE: androidx.compose.ui.Alignment.Horizontal get() = androidx.compose.ui.Alignment.Start
}
