/*
 * Shows the product list in Compose and fills it by launching GetProductsCoroutine on the view
 * model after the content is set. The screen reads the loading flag and the UI state from the view
 * model, opens WebViewActivity with a tapped item's detail URL and type, and closes the activity
 * from its second callback.
 */
package com.jaltaren.am.home.product

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import app.base.BaseComponent
import app.home.product.ProductListScreen
import app.home.product.ProductViewModel
import app.home.product.GetProductsCoroutine
import com.jaltaren.web.WebViewActivity
import kotlinx.coroutines.launch
import theme.ChartStyles.Theme as ChartTheme

class ProductActivity : BaseComponent() {
    private val viewModel: ProductViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChartTheme {
                // collectAsState subscribes to the loading flow, so a change triggers
                // recomposition.
                val isLoading = viewModel.isLoading.collectAsState().value
                val uiState = viewModel.uiState.value
                ProductListScreen(isLoading, uiState, { item ->
                    WebViewActivity.start(this, item.detailUrl, item.type)
                }, {
                    finish()
                })
            }
        }

        // This runs on every onCreate, including recreation, while viewModelScope stays tied to
        // the view model's own lifetime.
        viewModel.viewModelScope.launch(block = GetProductsCoroutine(viewModel))
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
