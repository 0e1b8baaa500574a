/*
 * Loads the price alert history for a PriceAlertLogsFragment into the view model's errorState list
 * and toggles loadingState around the request. Each response becomes an Outcome: success refills
 * the list, and failure is logged. FetchDataContinuation wraps fetchData as a suspending function
 * of a CoroutineScope.
 */
package app.alert.ui

import alertdata.PriceAlertHistoryCall
import alert.bean.PriceAlertHistoryBean
import com.jaltaren.trading.alert.PriceAlertLogsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.logging2.Logger2
import app.model2.Outcome
import app.util.ClipboardHelper
import kotlinx.coroutines.CoroutineScope

/**
 * 拉取价格提醒历史并回填列表
 * */
internal suspend fun PriceAlertLogsFragment.fetchData() {
    // 构建请求
    val repository = viewModel.value.repository
    // onStart and onCompletion sit above flowOn, so they also run on the IO dispatcher. Loading is
    // cleared 200 ms after the flow ends, whether it succeeded or threw.
    repository.request(PriceAlertHistoryCall(repository, null))
        .onStart {
            // 展示 loading
            loadingState.value = true
        }
        .onCompletion {
            // 延迟200ms
            delay(200)
            // 关闭 loading
            loadingState.value = false
        }
        .flowOn(Dispatchers.IO)
        .catch {
            // catch only covers upstream errors, so an exception thrown inside collect is not
            // caught here.
            Logger2.error("fetch PriceAlertHistoryList error", it)
        }
        .collect { historyBean ->
            // 验证结果
            val outcome: Outcome<List<PriceAlertHistoryBean>> = if (historyBean.isSuccess) {
                val data = historyBean.data
                if (data != null) {
                    Outcome.Success(data)
                } else {
                    Outcome.Failure("Response data is null")
                }
            } else {
                Outcome.Failure(historyBean.errorMessage(), historyBean.error)
            }

            // 处理列表
            if (outcome is Outcome.Success) {
                // 拿到数据
                val logsList = outcome.value
                // 数据回填
                viewModel.value.errorState.clear()
                // Clearing before adding replaces the old entries, while a failed response leaves
                // the previous list untouched.
                viewModel.value.errorState.addAll(logsList)
            }

            if (outcome is Outcome.Failure) {
                // 拿到错误消息
                val errMsg = outcome.msg
                Logger2.warn("fetch PriceAlertHistoryList fail: $errMsg")
                ClipboardHelper.setText(errMsg)
            }
        }
}

/** The logs' load started by [com.jaltaren.trading.alert.LogsFragmentLoadFunction]: [fetchData] on the fragment. */
class FetchDataContinuation(val fragment: PriceAlertLogsFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchData()
}
