/*
 * Draws three titled rows of filter chips, one row per selection list, with reset and confirm
 * buttons beneath them. A chip click goes through ReplaceItemAction, which receives the option,
 * its list and its index. Reset marks every option in all three lists unselected in place. Confirm
 * hands copies of the three lists and onDismiss to SaveAndDismissAction.
 */
package orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amend.TradeParamFields
import app.order.bean.OrderFilterBean
import app.order.ui.OrderViewModel
import app.order.ui.ReplaceItemAction
import app.order.ui.SaveAndDismissAction

/**
 * The filter dialog's content (written from FilterDialogContent's call): the order statuses, order types and product
 * types the lists can be narrowed to; confirm applies them to both lists, reset clears them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OrderFilterPanel(
    selectedSides: SnapshotStateList<OrderFilterBean>,
    selectedStatuses: SnapshotStateList<OrderFilterBean>,
    selectedTypes: SnapshotStateList<OrderFilterBean>,
    onDismiss: () -> Unit,
    viewModel: OrderViewModel,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Each pair joins a title string resource to the list whose chips appear under it, and the
        // order of the pairs fixes the order of the sections.
        listOf(TradeParamFields.td_order_status to selectedSides, TradeParamFields.td_order_type to selectedStatuses,
            TradeParamFields.td_product_type to selectedTypes).forEach { (title, options) ->
            Text(stringResource(title), style = MaterialTheme.typography.titleSmall)
            // Chips wrap onto further lines when a line is full, spaced 8dp apart.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The index goes with each option, so the click action gets that option's position
                // in its list.
                options.forEachIndexed { index, option ->
                    FilterChip(option.selected, ReplaceItemAction(option, options, index), { Text(stringResource(option.stringId)) })
                }
            }
        }
        // Equal weights split the row's width evenly between reset and confirm.
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // replaceAll stores a copy with selected set to false in every slot of each list.
            // Because these are snapshot lists, the chips that read them recompose unselected.
            OutlinedButton({ listOf(selectedSides, selectedStatuses, selectedTypes).forEach { l -> l.replaceAll { it.copy(selected = false) } } },
                Modifier.weight(1f)) { Text(stringResource(TradeParamFields.td_reset)) }
            // The toList copies are taken while this row composes. Reading the lists here means a
            // later change recomposes the row and passes fresh copies.
            Button(SaveAndDismissAction(viewModel, selectedSides.toList(), selectedStatuses.toList(), selectedTypes.toList(), onDismiss),
                Modifier.weight(1f)) { Text(stringResource(TradeParamFields.td_confirm)) }
        }
    }
}
