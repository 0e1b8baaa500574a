package app.marketdepth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.marketdepth.MarketDepthViewModel2
import app.order.bean.OrderWorkingBean
import com.jaltaren.trading.R

/** The market depth page: the symbol and its last price, the ladder to trade from, the user's working orders of it. */
object OrderEntryComposables {

    fun OrderEntryScreen(
        vm: MarketDepthViewModel2,
        onBackClick: () -> Unit,
        onOrderTypeClick: () -> Unit,
        onAllowToFillClick: () -> Unit,
        onExpiryTypeClick: () -> Unit,
        onDatePickerClick: () -> Unit,
        onOrderClick: (OrderWorkingBean) -> Unit,
        onOrderAmendClick: (OrderWorkingBean) -> Unit,
        onOrderCancelClick: (OrderWorkingBean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.content { Screen(vm, onBackClick, onOrderClick, onOrderAmendClick, onOrderCancelClick) }

    @Composable
    private fun Screen(
        vm: MarketDepthViewModel2,
        onBackClick: () -> Unit,
        onOrderClick: (OrderWorkingBean) -> Unit,
        onOrderAmendClick: (OrderWorkingBean) -> Unit,
        onOrderCancelClick: (OrderWorkingBean) -> Unit,
    ) {
        val levels = vm.selectedTab.value
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onBackClick) { Text("<") }
                Text(vm.client.getTitle() ?: "", Modifier.weight(1f).padding(top = 12.dp))
                Text(vm.lastPrice.value, Modifier.padding(top = 12.dp))
            }
            MarketDepthComponents.ScrollableList(levels.size / 2, levels, vm::placeAt, currentComposer, 0)
            Text(stringResource(R.string.td_md_working_order), Modifier.padding(horizontal = 20.dp, vertical = 10.dp))
            MarketDepthComponents.OrderScaffold(vm.orderList.value, onOrderClick, onOrderAmendClick, onOrderCancelClick, true, currentComposer, 0)
        }
    }
}
