/*
 * Loads the announcement list for the fragment's category and applies the result to the fragment.
 * invoke runs the state holder's flow upstream on the IO dispatcher and sets the refreshing flag
 * when collection starts. The flag is cleared on an upstream error or on each emitted result. Each
 * emitted ResultBean becomes a success or failure outcome: success replaces the paging holder's
 * contents, and failure is logged and shown as a message.
 */
package announcement

import app.home.bean.AnnouncementBean
import com.jaltaren.am.home.announcement.categoryId
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import app.util.ClipboardHelper.toast as showMessage

/**
 * Handles loading announcements on the IO dispatcher, updating refresh state,
 * and writing the loaded list into the fragment's paging holder.
 */
class FetchAnnouncementListCoroutine(
    private val fragment: AnnouncementListFragment,
) {
    suspend operator fun invoke() {
        val categoryId = fragment.categoryId
        // catch handles only upstream exceptions and drops them without a message. An exception
        // thrown inside the collector still propagates to the caller.
        fragment.viewModel.value.stateHolder
            .getAnnouncementList(categoryId)
            .flowOn(Dispatchers.IO)
            .onStart { fragment.refreshing.value = true }
            .catch { fragment.refreshing.value = false }
            .collect(AnnouncementListCollector(fragment))
    }

    private class AnnouncementListCollector(
        private val fragment: AnnouncementListFragment,
    ) : FlowCollector<ResultBean<List<AnnouncementBean>>> {

        override suspend fun emit(value: ResultBean<List<AnnouncementBean>>) {
            fragment.refreshing.value = false
            val outcome = if (value.isSuccess) {
                // A successful response with null data is still treated as a failure, so the
                // holder keeps its previous list.
                value.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(value.errorMessage(), value.error)
            }

            if (outcome is Outcome.Success) {
                val list = outcome.value
                // Clearing before adding makes the holder contain only the latest list instead of
                // appending it to earlier results.
                fragment.pagingDataHolder.clear()
                fragment.pagingDataHolder.addAll(list)
            }

            if (outcome is Outcome.Failure) {
                val msg = outcome.msg
                Logger2.error("fetchAnnouncementList fail: $msg")
                showMessage(msg)
            }
        }
    }
}
