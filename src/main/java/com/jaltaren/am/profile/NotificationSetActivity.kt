package com.jaltaren.am.profile

import android.os.Bundle
// pending: profile-screens: import androidx.activity.viewModels
// pending: profile-screens: import androidx.lifecycle.viewModelScope
import app.base.BaseComponent
// pending: profile-screens: import app.profile.ui.InitDataCoroutine
// pending: profile-screens: import app.profile.ui.TradeQuoteSettingsViewModel
import app.text.MarketDepthHolder
// pending: profile-screens: import kotlinx.coroutines.launch
import theme.ChartStyles

class NotificationSetActivity : BaseComponent() {
    // pending: profile-screens: val viewModel: TradeQuoteSettingsViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                // pending: profile-screens: NotificationSetContent(
                    // pending: profile-screens: viewModel = viewModel,
                    // pending: profile-screens: onNavigateBack = { finish() }
                // pending: profile-screens: )
            }
        }
        // pending: profile-screens: val settingsViewModel = viewModel
        // pending: profile-screens: settingsViewModel.viewModelScope.launch(block = InitDataCoroutine(settingsViewModel, null))
    }
}
