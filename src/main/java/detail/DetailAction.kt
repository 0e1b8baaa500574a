package detail

import androidx.lifecycle.lifecycleScope
import app.model2.PmpStock
import app.watchlist.GotoChartCoroutine
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.launch

/** Symbol menu: the symbol's chart, where the server has one (route /Chart). [kind] is the menu's item number. */
class DetailAction(private val kind: Int, private val fragment: WatchlistFragment, private val stock: PmpStock) : () -> Unit {
    override fun invoke() {
        val index = fragment.viewModel.stockList.indexOf(stock)
        fragment.lifecycleScope.launch { GotoChartCoroutine(stock, fragment, index).invokeSuspend() }
    }
}
