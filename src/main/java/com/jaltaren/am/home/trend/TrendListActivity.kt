/*
 * Hosts the watchlist panel in Compose, fed by the view model's cachedIn value. The first callback
 * closes the activity. The second opens TrendDetailActivity with the item's URL and its localized
 * type as the title.
 */
package com.jaltaren.am.home.trend

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.BaseComponent
import app.home.layout.WatchlistPanel
import app.home.layout.WatchlistViewModel
import theme.ChartStyles.Theme as ChartTheme

class TrendListActivity : BaseComponent() {
    private val viewModel: WatchlistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChartTheme {
                WatchlistPanel(viewModel.cachedIn, {
                    finish()
                }, { item ->
                    item.run {
                        // Inside run, this is the item, so the context must be qualified as
                        // this@TrendListActivity.
                        val url = this.url
                        TrendDetailActivity.start(this@TrendListActivity, url, getLocalizedType())
                    }
                })
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
