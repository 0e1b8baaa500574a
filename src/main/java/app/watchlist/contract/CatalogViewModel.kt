/*
 * Holds the state of a contract catalog screen: filter fields set through updateFilters,
 * observable lists filled by suspend loaders that call ContractRepository, and a product list
 * narrowed by text search. Both loaders turn the repository response into an Outcome. On success
 * they publish the data; on failure they show the message, log it and return false. search reads
 * allProducts, which callers fill, and publishes the matches into filteredProducts. loadState
 * tracks progress; when the view model is cleared it is reset to Finished and any active job is
 * cancelled.
 */
package app.watchlist.contract

import app.base.BaseViewModel
import app.compose.graphics.mutableLiveData
import app.logging2.Logger2
import app.model2.Outcome
import app.pmp.PMPManager2
import app.watchlist.api.ContractRepository
import app.model2.isSuccess
import app.watchlist.api.ProductTypesSuspend
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.CFDProductTypeBean
import app.watchlist.bean.OptionMonthBean
import app.watchlist.bean.SpreadStrategyBean
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.watchlist.bean.ContractExchangeBean
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.bean.TradableProductBean
import app.util.ClipboardHelper
import kotlinx.coroutines.Job
import runtime.IoDispatcher

class CatalogViewModel : BaseViewModel() {
    var categoryId: String = ""
    var locale: String = ""
    var brand: String = ""
    var separator: Char = '-'
    var storeId: String = ""
    var mode: String = ""
    var title: String = ""
    var subtitle: String = ""
    var category: CategoryBean? = null
    /**
     * Nothing here assigns it; onCleared cancels it only if it is set and still active.
     */
    var job: Job? = null
    var loaded: Boolean = false
    val productTypes = mutableLiveData<List<TradableProductBean>>(emptyList(), IoDispatcher)
    val categories = mutableLiveData<List<CategoryBean>>(emptyList(), IoDispatcher)
    val brands = mutableLiveData<List<ContractExchangeBean>>(emptyList(), IoDispatcher)
    val stores = mutableLiveData<List<CFDProductTypeBean>>(emptyList(), IoDispatcher)
    val sizes = mutableLiveData<List<OptionMonthBean>>(emptyList(), IoDispatcher)
    val colors = mutableLiveData<List<SpreadStrategyBean>>(emptyList(), IoDispatcher)
    var categoryItems: List<ContractInstrumentBean> = emptyList()
    val prices = mutableLiveData<List<ContractInstrumentBean>>(emptyList(), IoDispatcher)
    var query: String by mutableStateOf("")
    /**
     * This is the source list for search. Changing it does not rerun the search, so
     * filteredProducts keeps the old matches until search is called again.
     */
    var allProducts: List<ContractSeriesBean> = emptyList()
    val filteredProducts = mutableLiveData<List<ContractSeriesBean>>(emptyList(), IoDispatcher)
    val loadState = mutableLiveData<LoadState>(LoadState.Finished, IoDispatcher)

    // 定义一个变量来存储当前的搜索查询
    var searchQuery: String = ""

    val repository = ContractRepository()

    // Fetches the category list
    suspend fun loadCategories(): Boolean {
        var isSuccess = true
        // A non-success response becomes a Failure carrying its message and code. A success with
        // null data also becomes a Failure, so categories only ever receives a non-null list.
        val response = repository.take { repository.fetchCategoryList() }
        val result = if (response.isSuccess()) {
            val data = response.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(response.message(), response.code)
        }
        when (result) {
            is Outcome.Success -> categories.value = result.value
            is Outcome.Failure -> {
                // The message is shown and logged here before returning false, so callers only
                // need to check the Boolean.
                ClipboardHelper.show(result.msg)
                Logger2.log("fetchCategoryList fail: ${result.msg}")
                isSuccess = false
            }
        }
        return isSuccess
    }

    // request Types
    suspend fun loadProductTypes(): Boolean {
        var isSuccess = true
        // This uses the same response-to-Outcome wrapping as loadCategories, but the data comes
        // through ProductTypesSuspend.
        val response = repository.take { ProductTypesSuspend(repository).fetch() }
        val result = if (response.isSuccess()) {
            val data = response.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(response.message(), response.code)
        }
        when (result) {
            is Outcome.Success -> {
                // 初始化一个 LinkedHashMap，展示匹配情况
                val productMap = linkedMapOf(
                    "F" to false,
                    "L" to false,
                    "S" to false,
                    "O" to false,
                    "X" to false,
                    "P" to false,
                    "E" to false,
                    "TV" to false,
                    "W" to false,
                    "C" to false
                )

                // 遍历productMap的键（类型），并遍历result.value中的每一个字符串
                productMap.keys.forEach { type ->
                    result.value.forEach { value ->
                        // 如果type包含result.value中的任意一个字符串，则设置为true
                        if (type.contains(value)) {
                            // A key is marked when it contains any returned string, so the
                            // response ["F", "V"] marks F and TV. Strings that match no key are
                            // dropped, and repeated strings change nothing.
                            productMap[type] = true
                        }
                    }
                }

                // 过滤出所有值为true的type
                val trueTypes = productMap.filterValues { it }
                // 将true的type转换成TradableProductBean对象
                val trueTypeProducts = trueTypes.map { TradableProductBean(it.key) }
                // The list follows the map's insertion order, not the response order: ["C", "F"]
                // yields F, then C.
                productTypes.value = trueTypeProducts
            }

            is Outcome.Failure -> {
                ClipboardHelper.show(result.msg)
                Logger2.log("fetch" +
                        "$categoryId" +
                        "ProductTypes fail: ${result.msg}")
                isSuccess = false
            }
        }
        return isSuccess
    }

    companion object {

        /**
         * Returns the callback's listId, or an empty string when either the callback or its listId
         * is null.
         */
        fun currentCountryCode(): String {
            return PMPManager2.instance.callback?.listId ?: ""
        }

    }

    /**
     * Each argument overwrites its field only when it is non-null, so omitted arguments keep the
     * current values. A field such as category cannot be reset to null through this method.
     */
    fun updateFilters(
        newSeparator: Char? = null,
        newCategoryId: String? = null,
        newStoreId: String? = null,
        newMode: String? = null,
        newTitle: String? = null,
        newLocale: String? = null,
        newBrand: String? = null,
        newSubtitle: String? = null,
        newCategory: CategoryBean? = null
    ) {
        newSeparator?.let { this.separator = it }
        newCategoryId?.let { this.categoryId = it }
        newStoreId?.let { this.storeId = it }
        newMode?.let { this.mode = it }
        newTitle?.let { this.title = it }
        newLocale?.let { this.locale = it }
        newBrand?.let { this.brand = it }
        newSubtitle?.let { this.subtitle = it }
        newCategory?.let { this.category = it }
    }

    /**
     * Sets loadState to Finished first, then cancels job only if it exists and is still active.
     */
    public override fun onCleared() {
        this.loadState.value = LoadState.Finished
        val j = job
        if (j?.isActive == true) {
            j.cancel()
        }
    }

    /**
     * Matches are case-insensitive substring hits on displayName or tradeCode, and they keep the
     * order of allProducts. The query is stored in searchQuery, not in the query state property.
     */
    fun search(query: String) {
        // 更新当前的 searchQuery 属性
        this.searchQuery = query

        // 重置或初始化 filteredProducts 列表，准备进行新的搜索
        val currentList = mutableListOf<ContractSeriesBean>()

        // 遍历所有产品，进行模糊搜索
        allProducts.forEach { product ->
            // 检查产品的代码或名称是否包含查询字符串（不区分大小写）
            if (product.displayName.contains(query, ignoreCase = true) || product.tradeCode.contains(
                    query, ignoreCase = true
                )
            ) {
                // 如果匹配，添加到结果列表中
                currentList.add(product)
            }
        }

        // 更新筛选后的产品列表
        filteredProducts.value = currentList
    }

    /**
     * Reads and writes go straight through to loadState.value, so assigning this publishes to
     * loadState observers.
     */
    var currentLoadState: LoadState
        get() = loadState.value
        set(value) {
            loadState.value = value
        }
}
