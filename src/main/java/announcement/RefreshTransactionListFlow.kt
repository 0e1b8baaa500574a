/*
 * Reloads the transaction list once for each run call. A repository flow feeds ResultBean values
 * to a collector, which maps each one to an Outcome and then either replaces the fragment's
 * transactions or reports the error. Because flowOn comes before onStart and onCompletion, only
 * the upstream request runs on the IO dispatcher; the refreshState writes and the list updates run
 * in the caller's context.
 */
package announcement

import app.home.api.AnnouncementRepo
import app.home.api.GetTransactionListContinuation
import app.model2.ResultBean
import app.model2.Outcome
import app.logging2.Logger2
import app.util.ClipboardHelper
import app.home.bean.TransactionListResponse
import com.jaltaren.am.home.announcement.TransactionListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Reloads the fragment's transaction list on [Dispatchers.IO]. The refresh state is set
 * when the request starts and cleared when the flow completes.
 */
internal class RefreshTransactionListFlow(
    private val listFragment: TransactionListFragment,
) {

    /**
     * Suspends until the flow finishes; onCompletion runs on normal end, on an exception and on
     * cancellation, so refreshState is cleared in each of these cases.
     */
    suspend fun run() {
        val repository: AnnouncementRepo = listFragment.viewModel.value.stateHolder
        repository.asFlow(GetTransactionListContinuation(repository))
            .flowOn(Dispatchers.IO)
            .onStart { ShowLoadingAction(listFragment).run() }
            .onCompletion { HideLoadingOnCompletion(listFragment).run() }
            .collect(RefreshResultCollector(listFragment))
    }

    /** Sets the refresh state before the request starts. */
    private class ShowLoadingAction(private val listFragment: TransactionListFragment) {
        fun run() {
            listFragment.refreshState.value = true
        }
    }

    /** Clears the refresh state once the flow has completed. */
    private class HideLoadingOnCompletion(private val listFragment: TransactionListFragment) {
        fun run() {
            listFragment.refreshState.value = false
        }
    }

    /** Replaces the list with the received transactions, or logs and shows the error. */
    private class RefreshResultCollector(
        private val listFragment: TransactionListFragment,
    ) : FlowCollector<ResultBean<TransactionListResponse>> {
        override suspend fun emit(value: ResultBean<TransactionListResponse>) {
            val result: Outcome<TransactionListResponse> = if (value.isSuccess) {
                // A successful bean with null data is still reported as a Failure, with a fixed
                // message and no cause.
                value.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(value.errorMessage(), value.error)
            }
            kotlin.run {
                (result as? Outcome.Success<TransactionListResponse>)?.let { outcome ->
                    val response = outcome.value
                    // Clearing before adding replaces the list rather than appending to it, so an
                    // empty response list leaves transactions empty.
                    listFragment.transactions.clear()
                    listFragment.transactions.addAll(response.list)
                }
            }
            kotlin.run {
                (result as? Outcome.Failure)?.let { outcome ->
                    val errorMessage = outcome.msg
                    // The same message is logged and shown as a toast; each emission yields either
                    // a Success or a Failure here, so exactly one of the two blocks acts.
                    Logger2.e("refreshTransactionList fail: $errorMessage", outcome.cause)
                    ClipboardHelper.toast(errorMessage)
                }
            }
        }
    }
}
