package app.watchlist.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import com.jaltaren.am.watchlist.dialog.ContractActionDismiss
import com.jaltaren.am.watchlist.dialog.ContractActionSelector
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A symbol's actions in `ContractActionDialog` (their rows: [OrderActionItemLambda]). */
enum class ContractAction {
    Trade, MarketDepth, Chart, Spec, Edit, Delete, PriceAlert;

    /** The lowered list's names of three entries. */
    companion object {
        val PlaceOrder get() = Trade
        val ContractSpec get() = Spec
        val SetPriceAlert get() = PriceAlert
    }
}

/** The lowered list's name of [ContractAction]. */
typealias OrderAction = ContractAction

/** The symbol's name over its [actions] (the first commit's lowered list); a tap runs one, [onDismiss] closes without. */
@Composable
fun WatchlistItems(title: String, actions: List<ContractAction>, onItemClick: ContractActionSelector, onDismiss: ContractActionDismiss) {
    Column(Modifier.fillMaxWidth()) {
        LazyColumn(Modifier.weight(1f, fill = false)) { WatchlistLazyColumnLambda(ArrayList(actions), title, onDismiss, onItemClick)(this) }
        HorizontalDivider()
        Box(Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(vertical = 16.dp)) {
            DialogActionsContent.DialogActionsComposable.invoke(currentComposer, 0)
        }
    }
}
