/*
 * Hosts the webinars list: the Compose screen reads the view model's loading state and webinars,
 * while a separate init-data job fills them on the view model's scope. Retry closes the activity,
 * and tapping a webinar opens its detail URL in a web view.
 */
package com.jaltaren.am.home.webinars

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import app.base.BaseComponent
import app.webinars.WebinarsInitDataJob
import app.webinars.WebinarsScreen
import com.jaltaren.trading.R
import com.jaltaren.web.WebViewActivity
import kotlinx.coroutines.launch
import theme.ChartStyles
import app.compose.joins.Theme

class WebinarsActivity : BaseComponent() {
    private val viewModel: WebinarsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChartStyles.Theme {
                WebinarsScreen(
                    viewModel.loading.collectAsState().value,
                    webinars = viewModel.webinars,
                    onRetry = WebinarsFinishAction(::finish),
                    onWebinarClick = WebinarLinkOpener {
                        // The web view is titled with the webinars string rather than the
                        // webinar's own name.
                        WebViewActivity.start(this, it.urlDetail, getString(R.string.home_webinars))
                    },
                )
            }
        }
        // Launched in viewModelScope, so the load is tied to the view model's lifetime rather than
        // the activity's.
        viewModel.viewModelScope.launch { WebinarsInitDataJob(viewModel).run() }
    }
}
