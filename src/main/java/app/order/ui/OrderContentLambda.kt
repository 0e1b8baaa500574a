package app.order.ui

import com.jaltaren.am.order.ShowDetailDialogAction
// pending: watchlist: import com.jaltaren.am.watchlist.WatchlistViewModel
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.compose.joins.getSkipping
import app.order.bean.OrderHistoryBean
import recomposeflags.RecomposeFlags
// pending: watchlist: import tabs.TitleList
// pending: watchlist: import watchlisttabs.TabClickLambda
// pending: watchlist: import watchlisttabs.TabItems

class OrderContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val number: Int,
    @JvmField val second: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // pending: watchlist: constructor(titles: TitleList, selectedIndex: Int, viewModel: WatchlistViewModel) : this(1, titles, selectedIndex, viewModel)

    constructor(order: OrderHistoryBean, action: ShowDetailDialogAction, changed: Int) : this(0, order, changed, action)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val updatedFlags = RecomposeFlags.updateChangedFlags(number or 1)
                val action = second as ShowDetailDialogAction
                OrderComposablesKt.renderDialog(first as OrderHistoryBean, action, composer, updatedFlags)
            }
            else -> {
                // pending: watchlist: if ((flags and 0xb) == 2 && composer.getSkipping()) {
                    // pending: watchlist: composer.skipToGroupEnd()
                // pending: watchlist: } else {
                    // pending: watchlist: (first as TitleList).forEachIndexed { index, item ->
                        // pending: watchlist: val title = item as String
                        // pending: watchlist: val selected = number == index
                        // pending: watchlist: composer.startReplaceableGroup(112547351)
                        // pending: watchlist: val viewModel = second as WatchlistViewModel
                        // pending: watchlist: val invalid = composer.changedInstance(viewModel) or composer.changed(index)
                        // pending: watchlist: var onClick = composer.rememberedValue()
                        // pending: watchlist: if (invalid || onClick == Composer.Companion.Empty) {
                            // pending: watchlist: onClick = TabClickLambda(viewModel, index)
                            // pending: watchlist: composer.updateRememberedValue(onClick)
                        // pending: watchlist: }
                        // pending: watchlist: @Suppress("UNCHECKED_CAST")
                        // pending: watchlist: val clickAction = onClick as () -> Unit
                        // pending: watchlist: composer.endReplaceableGroup()
                        // pending: watchlist: TabItems.tabItem(index, title, selected, clickAction, null, composer, 0)
                    // pending: watchlist: }
                // pending: watchlist: }
            }
        }
    }
}
