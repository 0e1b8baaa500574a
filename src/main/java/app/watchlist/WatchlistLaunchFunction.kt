/*
 * When invoked, runs gotoChartCoroutine in the fragment's lifecycleScope, so it is cancelled when
 * the fragment's lifecycle is destroyed.
 */
package app.watchlist

import androidx.lifecycle.lifecycleScope
import app.model2.PmpStock
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.launch

class WatchlistLaunchFunction(
    private val fragment: WatchlistFragment,
    private val request: PmpStock,
    private val requestCode: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            gotoChartCoroutine(request, fragment, requestCode)
        }
    }
}
