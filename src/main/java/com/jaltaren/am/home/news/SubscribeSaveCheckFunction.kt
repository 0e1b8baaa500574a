/*
 * Save action for the subscribe screen. It saves the selected category ids only when they differ
 * from the ids the activity opened with; otherwise it just closes the activity.
 */
package com.jaltaren.am.home.news

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import app.home.news.SaveSubscriptionCoroutine

class SubscribeSaveCheckFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // The check uses equal size plus containsAll, so order does not matter. For example,
        // selected [3,1] against original [1,3] counts as unchanged and only finishes.
        val activity = receiver as SubscribeNewsActivity
        // Only save when the selection differs from the list the screen was opened with
        if (activity.selectedIds.size != activity.originalIds.size ||
            !activity.selectedIds.containsAll(activity.originalIds)
        ) {
            // Ids are joined in selection order, for example [1,3,5] becomes "1,3,5". The save
            // coroutine then runs in the activity's lifecycle scope.
            val idsStr = activity.selectedIds.joinToString(",")
            activity.lifecycleScope.launch { SaveSubscriptionCoroutine(activity, idsStr).run() }
        } else {
            activity.finish()
        }
    }
}
