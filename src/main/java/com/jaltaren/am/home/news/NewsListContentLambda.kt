/*
 * Composable content for NewsListFragment that builds a paged headline feed and hands it to
 * NewsListScreen. Each non-skipped composition creates three things: a click reference to the
 * fragment's actionItemClick, a page source factory bound to the shared view model and the
 * category id, and a PageLoader. The loader's flow is cached in the view model's coroutine scope
 * before it reaches the list.
 */
package com.jaltaren.am.home.news

import kotlin.jvm.internal.Lambda
import app.home.news.NewsListLayouts
import androidx.compose.runtime.Composer
import paging.PageCaching
import paging.PageConfig
import paging.PageLoader
import paging.PageSourceFactory
import app.debug.PmpMessageActions
import androidx.lifecycle.viewModelScope

class NewsListContentLambda(val fragment: NewsListFragment) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p: Int) {
        if ((p and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A tap on a row goes through NewsItemClickFunction, which opens the detail activity
            // for that headline.
            val clickLambda = NewsItemClickFunction(1, fragment, NewsListFragment::class.java,
                "actionItemClick", "actionItemClick(Lcom/jaltaren/am/home/bean/NewsHeadlineBean;)V", 0)
            val viewModel = fragment.viewModel
            // The category id reaches the source as a string. When the fragment's delegate falls
            // back to its default of 0, this is "0".
            val categoryId = fragment.mCategoryId.toString()
            val config = PageConfig()
            val sourceFactory = PmpMessageActions(1, viewModel, categoryId)
            val pageLoader = PageLoader(PageSourceFactory(sourceFactory, null), null, config)
            // Paged headlines kept alive in the view model's scope
            NewsListLayouts.NewsListScreen(clickLambda,
                PageCaching.cacheIn(pageLoader.flow, viewModel.viewModelScope), composer, 64)
        }
    }
}
