/*
 * Loads the terms list from the repository held in state and publishes it to the UI. The response
 * is turned into an ApiResult. On success the list goes into resultState; on failure the message
 * is logged and shown through ToastUtil.show. loadingState is raised before the request and
 * lowered after either outcome.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import app.logging2.Logger2
import app.network.ApiResult
import app.profile.api.TermsRepo
import app.profile.bean.TermsItem
import app.util.ClipboardHelper as ToastUtil
import app.model2.isSuccess
import app.profile.api.getTermsAndConditions
import kotlinx.coroutines.CoroutineScope

class LoadTermsAction(
    private val loadingState: MutableState<Boolean>,
    private val repo: MutableState<TermsRepo>,
    private val resultState: MutableState<List<TermsItem>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        val response = repo.value.getTermsAndConditions()
        // A successful response without data is treated as an error, so resultState only ever
        // receives a non-null list.
        val result = if (response.isSuccess()) {
            val data = response.data
            if (data != null) {
                ApiResult.Success(data)
            } else {
                ApiResult.Error("Response data is null")
            }
        } else {
            ApiResult.Error(response.errorMessage(), response.error)
        }
        if (result is ApiResult.Success) {
            val value = result.value as List<TermsItem>
            resultState.value = value
        }
        if (result is ApiResult.Error) {
            val msg = result.msg
            Logger2.error("getTermsAndConditions error: $msg", result.cause)
            ToastUtil.show(msg)
        }
        loadingState.value = false
    }
}
