/*
 * Builds a paging stream of trend pages once per view model. Each time the factory is called it
 * makes a new TrendSource over the shared HomeRepo, and the flow is cached in a scope obtained
 * from this view model.
 */
package app.home.layout

import app.base.BaseViewModel
import flows.DataStream
import app.home.api.HomeRepo
import app.home.api.TrendSource
import paging.PageConfig
import paging.PageLoader
import paging.PageSourceFactory as SourceFactory
import paging.PageCaching.cacheIn as cacheInScope

class WatchlistViewModel : BaseViewModel() {
    @JvmField
    val repository = HomeRepo()

    @JvmField
    val cachedIn: DataStream

    init {
        val config = PageConfig()
        val loader = PageLoader(SourceFactory({ TrendSource(repository) }, null), null, config)
        val scope = androidx.lifecycle.OooooOo_2.OooO00o(this)
        cachedIn = cacheInScope(loader.flow, scope)
    }
}
