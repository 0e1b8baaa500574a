/*
 * Sends the chosen categoryIds to be saved and closes the activity on success. run pipes the
 * stateHolder's execute flow through ResponseMapper into SaveResultCollector, with attach before
 * the request and detach once afterwards.
 */
package app.home.news

import android.app.Activity
import android.content.Intent
import app.base.BaseComponent
import app.home.api.SubscribeNewsCategoryCoroutine
import app.logging2.Logger2
import app.model2.Outcome
import app.util.ClipboardHelper
import com.jaltaren.am.home.news.SubscribeNewsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 儲存訂閱變更 (Coroutine 實作)
 */
class SaveSubscriptionCoroutine(
    private val activity: SubscribeNewsActivity,
    private val categoryIds: String
) {
    suspend fun run() {
        activity.stateHolder
            .execute(SubscribeNewsCategoryCoroutine(categoryIds, activity.stateHolder))
            .flowOn(Dispatchers.IO)
            .onStart { BaseComponent.attach(activity) }
            .onCompletion { if (it == null) activity.detach() }
            .catch { activity.detach() }
            .collect(ResponseMapper(SaveResultCollector(activity)))
    }

    class SaveResultCollector(private val activity: SubscribeNewsActivity) :
        FlowCollector<Outcome<Boolean>> {
        override suspend fun emit(value: Outcome<Boolean>) {
            if (value is Outcome.Success) {
                Intent().apply {
                    putExtra("subscription_change", true)
                }.also {
                    // The result is set before finish so the opening screen gets RESULT_OK with
                    // the subscription_change flag.
                    activity.setResult(Activity.RESULT_OK, it)
                }
                activity.finish()
            }
            // On failure the activity stays open. The message is logged with its cause and copied
            // to the clipboard.
            if (value is Outcome.Failure) {
                val tag = "subscribeNewsCategory fail: ${value.msg}"
                Logger2.error(tag, value.cause)
                ClipboardHelper.copy(value.msg)

            }
        }
    }
}
