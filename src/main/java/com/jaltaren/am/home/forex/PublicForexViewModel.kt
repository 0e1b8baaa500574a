package com.jaltaren.am.home.forex

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.home.api.HomeRepo
import app.home.bean.ForexBean

/** The public FX list: every pair (api/Home/GetPublicForex), those the search keeps, and the feed topics subscribed. */
class PublicForexViewModel : BaseViewModel() {
    val searchState = HomeRepo()
    val isLoading = mutableStateOf(true)
    val allItems = mutableListOf<ForexBean>()
    val forexItems = mutableStateListOf<ForexBean>()
    val filteredItems = arrayListOf<String>()

    fun onQueryChange(query: String) {
        forexItems.clear()
        forexItems.addAll(allItems.filter { it.displayName.contains(query, ignoreCase = true) })
    }
}
