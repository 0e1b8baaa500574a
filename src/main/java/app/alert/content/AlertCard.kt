package app.alert.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content

// The alert lists' rows (written from the lowered rows' calls: PriceAlertItemsContent, AlertItemContent).

/** Lowered `ContentBox(title, modifier, content, onClick)`: one row of an alert list, [title] over [content]; a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun ContentBox(title: ComposableLambda, modifier: Modifier?, content: ComposableLambda?, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
    composer.content {
        val row = (modifier ?: Modifier).fillMaxWidth()
        Column((if (onClick != null) row.clickable(onClick = onClick) else row).padding(16.dp, 8.dp)) {
            title.invoke(currentComposer, 0)
            content?.invoke(currentComposer, 0)
        }
        HorizontalDivider()
    }

/** A row's tap (kind 1: [action] with the row's [value]). */
class ActionRunner(@Suppress("UNUSED_PARAMETER") kind: Int, val action: Function1<*, *>, val value: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() { (action as (Any?) -> Any?)(value) }
}

/**
 * Lowered `ExpandableList(options, onSelect)`: a row's actions, its "more" icon dropping down the first commit's menu
 * [DropdownItemsContent] of [options] (a tap hands its text to [onSelect]).
 */
@Suppress("UNUSED_PARAMETER")
fun ExpandableList(options: List<String>, onSelect: (String) -> Unit, composer: Composer, changed: Int) = composer.content {
    val expanded = remember { mutableStateOf(false) }
    Box {
        IconButton({ expanded.value = true }) { ComposableHolder.moreLineContent.invoke(currentComposer, 0) }
        DropdownMenu(expanded.value, { expanded.value = false }) { DropdownItemsContent(options, onSelect, expanded).invoke(this, currentComposer, 0) }
    }
}
