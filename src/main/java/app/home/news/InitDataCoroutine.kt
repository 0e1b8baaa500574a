/*
 * Fetches news categories and copies them into the activity's subscribedItems. run pipes the
 * stateHolder's execute flow through ResponseMapper, which turns each ResultBean into an Outcome
 * for InitDataCollector.
 */
package app.home.news

import app.base.BaseComponent
import app.home.api.NewsCategoryCoroutine
import app.logging2.Logger2
import app.home.bean.NewsCategoryBean
import app.model2.Outcome
import app.util.ClipboardHelper
import com.jaltaren.am.home.news.SubscribeNewsActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 初始化已訂閱新聞分類資料 (Coroutine 實作)
 */
class InitDataCoroutine(private val activity: SubscribeNewsActivity) {
    suspend fun run() {
        // attach runs before the request. detach runs once: from onCompletion on a normal end, or
        // from catch when upstream throws, and catch then ends the flow quietly.
        activity.stateHolder
            .execute(NewsCategoryCoroutine(activity.stateHolder))
            .onStart { BaseComponent.attach(activity) }
            .onCompletion { if (it == null) activity.detach() }
            .catch { activity.detach() }
            .collect(ResponseMapper(InitDataCollector(activity)))
    }

    class InitDataCollector(private val activity: SubscribeNewsActivity) :
        FlowCollector<Outcome<List<Any?>>> {
        override suspend fun emit(value: Outcome<List<Any?>>) {
            if (value is Outcome.Success) {
                // Clearing first makes each success replace the list instead of adding to it. The
                // cast does not check the elements.
                activity.subscribedItems.clear()
                @Suppress("UNCHECKED_CAST") activity.subscribedItems.addAll(value.value as List<NewsCategoryBean>)
            }
            if (value is Outcome.Failure) {
                val tag = "getNewsCategory fail: ${value.msg}"
                Logger2.error(tag, value.cause)
                ClipboardHelper.copy(value.msg)

            }
        }
    }
}
