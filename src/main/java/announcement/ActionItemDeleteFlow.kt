/*
 * Runs a delete of one transaction item and applies its result to the owning fragment. The
 * repository comes from the fragment's view model; it wraps a delete continuation into a flow that
 * executes on the IO dispatcher, while collection stays on the caller's context. Each emitted
 * ResultBean is first normalized into an Outcome, and only then does the code decide between
 * updating the list and reporting the error.
 */
package announcement

import app.home.api.DeleteNotificationHistoryContinuation
import app.home.api.AnnouncementRepo
import app.home.bean.TransactionItem
import app.model2.ResultBean
import app.model2.Outcome
import app.logging2.Logger2
import app.util.ClipboardHelper
import com.jaltaren.am.home.announcement.TransactionListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * Deletes [actionItem] through the repository on [Dispatchers.IO]. On success the item
 * is removed from the fragment's list; on failure the error is logged and shown as a toast.
 */
internal class ActionItemDeleteFlow(
    private val listFragment: TransactionListFragment,
    private val actionItem: TransactionItem,
) {

    suspend fun run() {
        val repository: AnnouncementRepo = listFragment.viewModel.value.stateHolder
        repository.asFlow(DeleteNotificationHistoryContinuation(actionItem, repository))
            .flowOn(Dispatchers.IO)
            .collect(DeleteResultCollector(listFragment, actionItem))
    }

    /** Removes the item on success, logs and shows the error on failure. */
    private class DeleteResultCollector(
        private val listFragment: TransactionListFragment,
        private val actionItem: TransactionItem,
    ) : FlowCollector<ResultBean<Boolean>> {
        override suspend fun emit(value: ResultBean<Boolean>) {
            // A response flagged as successful but carrying null data still becomes a Failure with
            // a fixed message. This means the item is removed only when a non-null Boolean
            // arrives, whatever that Boolean's value.
            val result: Outcome<Boolean> = if (value.isSuccess) {
                value.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(value.errorMessage(), value.error)
            }
            kotlin.run {
                (result as? Outcome.Success<Boolean>)?.let {
                    listFragment.transactions.remove(actionItem)
                }
            }
            kotlin.run {
                (result as? Outcome.Failure)?.let { outcome ->
                    val errorMessage = outcome.msg
                    // The logged cause is null on the null-data path, since that Failure carries
                    // only a message.
                    Logger2.e("deleteTransaction fail: $errorMessage", outcome.cause)
                    ClipboardHelper.toast(errorMessage)
                }
            }
        }
    }
}
