/*
 * Captures all eight inputs of a ContractSearchContent call plus its change bits, so that invoke
 * with a composer replays the same call on recomposition. Arguments are passed by position in the
 * declared field order, so that order has to stay in step with ContractSearchContent's parameters;
 * the incoming changed value is not used.
 */
package app.watchlist.contract

import app.watchlist.bean.CategoryBean
import app.watchlist.bean.TradableProductBean
import com.jaltaren.am.watchlist.contract.ActivityDismissAction
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import com.jaltaren.am.watchlist.contract.ContractTypeNavigator
import com.jaltaren.am.watchlist.contract.GoToSearchAction
import com.jaltaren.am.watchlist.contract.SubmitSymbolAction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import modifiers.ComposeHelpers
import androidx.compose.runtime.Composer

/**
 * 重组时重新调用 ContractSearchContent
 */
class WatchlistBodyContent(
    @JvmField val pending: List<TradableProductBean>,
    @JvmField val items: List<CategoryBean>,
    @JvmField val loadState: LoadState,
    @JvmField val onAction: SubmitSymbolAction,
    @JvmField val onPendingItemClick: ActivityDismissAction,
    @JvmField val onCategoryClick: ContractTypeNavigator,
    @JvmField val onBackgroundClick: CategoryNavigator,
    @JvmField val onTopBarClick: GoToSearchAction,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // The stored flags get their lowest bit set, e.g. 0 becomes 1, and then go through
        // updateChangedFlags before the call.
        val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
        ContractSearchContent(
            pending,
            items,
            loadState,
            onAction,
            onPendingItemClick,
            onCategoryClick,
            onBackgroundClick,
            onTopBarClick,
            composer,
            flags,
        )
        return Unit
    }
}
