/*
 * Shows one news item: the activity reads its identifiers from intent extras, draws a Compose
 * screen, then loads the item's content through NewsRepo, storing it in defaultState or logging
 * and toasting the failure message.
 */
package com.jaltaren.am.home.news

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.home.api.NewsRepo
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.model2.Outcome
import theme.ChartStyles
import toast.Toast

class NewsDetailActivity : BaseComponent() {
    val helper = NewsRepo()
    val newsId: Int by IntentExtraProperty("_news_id", 0)
    val categoryId: Int by IntentExtraProperty("_category_id", 0)
    val resourceId: String by IntentExtraProperty("_resource_id", "")
    val newsTitle: String by IntentExtraProperty("_title", "")
    val publishedTime: String by IntentExtraProperty("_published_time", "")

    /**
     * Holds the loaded content; it stays empty until a request succeeds, and a failure leaves it
     * unchanged.
     */
    val defaultState = mutableStateOf("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChartStyles.AppTheme{
                NewsDetailHtmlLambda(this).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        // lifecycleScope cancels this load when the activity is destroyed; it starts after
        // setContent, so the screen appears before the content arrives.
        lifecycleScope.launch {
            val result = helper.getNewsContent(resourceId, categoryId)
            when (result) {
                is Outcome.Success -> {
                    defaultState.value = result.value
                }
                is Outcome.Failure -> {
                    Logger2.i("getCalendar fail: ${result.msg}")
                    Toast.show(result.msg)
                }
            }
        }
    }

    companion object {
    }
}
