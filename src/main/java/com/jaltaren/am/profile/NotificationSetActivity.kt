/*
 * This activity shows NotificationSetContent in AppTheme. It then starts InitDataCoroutine on the
 * viewModelScope of its TradeQuoteSettingsViewModel.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.base.BaseComponent
import app.profile.ui.InitDataCoroutine
import app.profile.ui.TradeQuoteSettingsViewModel
import app.text.MarketDepthHolder
import kotlinx.coroutines.launch
import theme.ChartStyles

class NotificationSetActivity : BaseComponent() {
    /**
     * viewModels() creates this lazily on first access and keeps it across configuration changes,
     * so the content and the init call share one instance.
     */
    val viewModel: TradeQuoteSettingsViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                NotificationSetContent(
                    this@NotificationSetActivity
                )(currentComposer, 0)
            }
        }
        val settingsViewModel = viewModel
        // This runs in viewModelScope, so it is launched again on every onCreate and is cancelled
        // only when the view model is cleared.
        settingsViewModel.viewModelScope.launch(block = InitDataCoroutine(settingsViewModel, null))
    }
}
