package com.jaltaren.am.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.BaseComponent
import app.profile.ui.TradeQuoteViewModel
import theme.ChartStyles

/**
 * Activity для окна **Trade & Quote** в приложении.
 */
class TradeQuoteActivity : BaseComponent() {

    val viewModel: TradeQuoteViewModel by viewModels()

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
                TradeQuoteContent(this@TradeQuoteActivity)
            }
        }
    }

}
