/*
 * Keeps the product screen state: a loading flag that starts false, a product list that starts
 * empty, and a HomeRepo exposed read-only as events.
 */
package app.home.product

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.home.api.HomeRepo
import app.home.bean.ProductItem
import kotlinx.coroutines.flow.MutableStateFlow

class ProductViewModel(
) : BaseViewModel() {
    private val mutableEvents = HomeRepo()
    val isLoading = MutableStateFlow(false)
    val products = mutableStateOf(emptyList<ProductItem>())
    val events: HomeRepo get() = mutableEvents
    /**
     * Returns the same state object as products, not a copy.
     */
    val uiState get() = products
}
