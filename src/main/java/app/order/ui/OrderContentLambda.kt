/*
 * Serves as one of two composable lambdas, chosen by kind and fixed by whichever constructor is
 * used. Kind 0 carries an order and a detail action and re-renders the dialog with stored flags.
 * Kind 1 carries a title list, the selected index and a view model, and draws one tab item per
 * title. The fields first, number and second are reused with different meanings for each kind.
 */
package app.order.ui

import com.jaltaren.am.order.ShowDetailDialogAction
import com.jaltaren.am.watchlist.WatchlistViewModel
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.compose.joins.getSkipping
import app.order.bean.OrderHistoryBean
import recomposeflags.RecomposeFlags
import tabs.TitleList
import watchlisttabs.TabClickLambda
import watchlisttabs.TabItems

class OrderContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val number: Int,
    @JvmField val second: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(titles: TitleList, selectedIndex: Int, viewModel: WatchlistViewModel) : this(1, titles, selectedIndex, viewModel)

    /**
     * The changed flags go into number and the action goes into second, which differs from the
     * argument order.
     */
    constructor(order: OrderHistoryBean, action: ShowDetailDialogAction, changed: Int) : this(0, order, changed, action)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Bit 0 of the stored flags is set before they are passed on, and the incoming
                // flags are not used for this kind.
                val updatedFlags = RecomposeFlags.updateChangedFlags(number or 1)
                val action = second as ShowDetailDialogAction
                OrderComposablesKt.renderDialog(first as OrderHistoryBean, action, composer, updatedFlags)
            }
            else -> {
                // Skipping is allowed only when the masked flags equal 2 and the composer reports
                // skipping.
                if ((flags and 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as TitleList).forEachIndexed { index, item ->
                        val title = item as String
                        // Exactly one tab is marked selected when number is a valid index, and
                        // none when it is out of range.
                        val selected = number == index
                        composer.startReplaceableGroup(112547351)
                        val viewModel = second as WatchlistViewModel
                        // The click lambda is rebuilt when the view model instance or the index
                        // changes, so each tab's handler keeps its own index.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == Composer.Companion.Empty) {
                            onClick = TabClickLambda(viewModel, index)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceableGroup()
                        TabItems.tabItem(index, title, selected, clickAction, null, composer, 0)
                    }
                }
            }
        }
    }
}
