package com.jaltaren.am.home.trend

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.BaseComponent
// pending: home: import app.home.layout.WatchlistPanel
// pending: home: import app.home.layout.WatchlistViewModel
import theme.ChartStyles.Theme as ChartTheme

class TrendListActivity : BaseComponent() {
    // pending: home: private val viewModel: WatchlistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // pending: home: ChartTheme {
                // pending: home: WatchlistPanel(viewModel.uiState, {
                    // pending: home: finish()
                // pending: home: }, { item ->
                    // pending: home: item.run {
                        // pending: home: val url = this.url
                        // pending: home: TrendDetailActivity.start(this@TrendListActivity, url, getLocalizedType())
                    // pending: home: }
                // pending: home: })
            // pending: home: }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
