/*
 * Holds the forex list shown by the screen. fetchPublicForex loads the full list into allItems and
 * the observable forexItems, and onQueryChange rebuilds forexItems from allItems by a
 * case-insensitive name match. isLoading turns true when each fetch starts and false once the
 * request returns, whether or not it succeeded.
 */
package com.jaltaren.am.home.forex

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.bean.ForexBean
import kotlinx.coroutines.launch
import app.home.api.HomeRepo
import app.home.api.getPublicForex
import app.model2.isSuccess

class ForexViewModel : BaseViewModel(){

    val searchState = HomeRepo()
    val isLoading = mutableStateOf(true)  // 加载状态
    //need filter item
    val allItems = mutableListOf<ForexBean>()       // 所有外汇列表数据
    val forexItems = mutableStateListOf<ForexBean>()              //已经过滤的外汇商品

    val filteredItems = mutableListOf<ForexBean>()

    /**
     * Filters allItems rather than forexItems, so each query starts from the full list and
     * widening a search brings entries back.
     */
    fun onQueryChange(query: String) {
        val filtered = allItems.filter {
            it.displayName.contains(query, ignoreCase = true)
        }
        forexItems.clear()
        forexItems.addAll(filtered)
    }

    fun fetchPublicForex() {
        viewModelScope.launch {
            isLoading.value = true
            val result = searchState.request { searchState.getPublicForex() }
            val list = result.data
            // On failure or null data, both lists keep their previous contents.
            if (result.isSuccess() && list != null) {
                allItems.clear()
                allItems.addAll(list)
                forexItems.clear()
                forexItems.addAll(list)
            }
            isLoading.value = false
        }
    }
}
