/*
 * Fills the scaffold's content slot by applying the scaffold's inner padding to a modifier and
 * handing the watchlist body to LoadStateContent together with loadState and onAction. The body is
 * a WatchlistContent built from topBar, pending, items and the two navigators, wrapped by
 * rememberLambda under a fixed key.
 */
package app.watchlist.contract

import androidx.compose.ui.Modifier
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.TradableProductBean
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import com.jaltaren.am.watchlist.contract.ContractTypeNavigator
import com.jaltaren.am.watchlist.contract.GoToSearchAction
import com.jaltaren.am.watchlist.contract.SubmitSymbolAction
import composable.ComposableLambdaFactory
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import layouts.PaddingScope
import androidx.compose.runtime.Composer
import app.compose.joins.isSkipping

/**
 * 主页面内容
 * 包装 LoadStateContent + WatchlistContent
 */
class WatchlistScaffoldContent(
    @JvmField val loadState: LoadState,
    @JvmField val onAction: SubmitSymbolAction,
    @JvmField val topBar: GoToSearchAction,
    @JvmField val pending: List<TradableProductBean>,
    @JvmField val items: List<CategoryBean>,
    @JvmField val onPendingItemClick: ContractTypeNavigator,
    @JvmField val onCategoryClick: CategoryNavigator,
) : Lambda<Unit>(3), Function3<PaddingScope, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingScope, composer: Composer, changed: Int): Unit {
        // If the incoming bits do not already cover innerPadding, 4 is added when it changed and 2
        // when not; e.g. changed = 16 with unchanged padding gives 18, and 18 and 0x5b = 18 lets
        // the call skip, while changed padding gives 20 and recomposes.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(Modifier, innerPadding)
            // 主列表内容
            val content = ComposableLambdaFactory.rememberLambda(
                -1155271326,
                WatchlistContent(topBar, pending, items, onPendingItemClick, onCategoryClick), composer
            )
            LoadStateContent(modifier, loadState, onAction, content, composer, 3072)
        }
        return Unit
    }
}
