package com.jaltaren.am.home.webinars

import androidx.compose.runtime.mutableStateListOf
import app.base.BaseViewModel
import app.home.api.HomeRepo
import app.home.bean.WebinarsBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The webinars page: the list from api/Home/GetWebinars; [showList] is false while it loads. */
class WebinarsViewModel : BaseViewModel() {
    val repository = HomeRepo()
    val showList = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = showList
    val webinars = mutableStateListOf<WebinarsBean>()
}
