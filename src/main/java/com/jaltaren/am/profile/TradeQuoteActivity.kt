package com.jaltaren.am.profile

import android.os.Bundle
import androidx.activity.compose.setContent
// pending: profile-screens: import androidx.activity.viewModels
import app.base.BaseComponent
// pending: profile-screens: import app.profile.ui.TradeQuoteViewModel
import theme.ChartStyles

/**
 * Activity для окна **Trade & Quote** в приложении.
 */
class TradeQuoteActivity : BaseComponent() {

    // pending: profile-screens: val viewModel: TradeQuoteViewModel by viewModels()

    /**
     * Метод вызывается системой при создании Activity.
     * Здесь задаётся Compose-контент экрана.
     *
     * @param savedInstanceState сохранённое состояние Activity, если оно было.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Оборачиваем Compose-контент в тему приложения
            ChartStyles.AppTheme {
                // pending: profile-screens: TradeQuoteContent(this@TradeQuoteActivity)
            }
        }
    }

}
