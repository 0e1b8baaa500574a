/*
 * Runs the news-detail request as a flow whose upstream work is moved to the IO dispatcher, and
 * collects it in the caller's coroutine. Each response becomes an Outcome: on success the bean's
 * HTML content goes into defaultState, and on failure the message is logged with its cause and
 * copied to the clipboard.
 */
package app.home.news

import app.home.api.NewsDetailCoroutine
import app.home.bean.NewsDetailBean
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.util.ClipboardHelper
import com.jaltaren.am.home.news.NewsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun NewsDetailActivity.initData() {
    helper.asFlow(
        NewsDetailCoroutine(categoryId.toString(), newsId.toString(), resourceId, helper, null)
    )
        .flowOn(Dispatchers.IO)
        .collect { response ->
            val result = if (response.isSuccess()) {
                val data = response.data
                // A successful response without data still counts as a failure, so defaultState
                // keeps its previous value.
                if (data != null) {
                    Outcome.Success(data)
                } else {
                    Outcome.Failure("Response data is null")
                }
            } else {
                Outcome.Failure(response.message(), response.exception)
            }

            if (result is Outcome.Success<*>) {
                defaultState.value = (result.value as NewsDetailBean).htmlContent
            }

            if (result is Outcome.Failure) {
                val string = result.msg
                Logger2.error("getNewsDetail fail: $string", result.cause)
                ClipboardHelper.copy(string)
            }
        }
}
