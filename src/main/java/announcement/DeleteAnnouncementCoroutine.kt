/*
 * Deletes an announcement by collecting the fragment view model's delete flow on the IO
 * dispatcher, then turning each emitted ResultBean into an Outcome in a nested collector. Success
 * removes the item at the captured position from the paging data holder; failure is logged and
 * shown as a message. The fragment's releaseResources runs after normal completion or a caught
 * exception.
 */
package announcement

import app.home.bean.AnnouncementBean
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import app.util.ClipboardHelper.toast as showMessage

/**
 * Handles deleting an announcement on the IO dispatcher, then removing the item
 * from the current list when the backend confirms the delete.
 */
class DeleteAnnouncementCoroutine(
    private val fragment: AnnouncementListFragment,
    private val request: AnnouncementBean,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // onCompletion sits before catch, so on an error it sees a non-null cause and skips
        // release, leaving catch to call it.
        fragment.viewModel.value.stateHolder
            .deleteAnnouncement(request)
            .flowOn(Dispatchers.IO)
            .onStart { fragment.collectWithViewLifecycle() }
            .onCompletion { if (it == null) fragment.releaseResources() }
            .catch { fragment.releaseResources() }
            .collect(DeleteAnnouncementCollector(fragment, position))
    }

    private class DeleteAnnouncementCollector(
        private val fragment: AnnouncementListFragment,
        private val position: Int,
    ) : FlowCollector<ResultBean<Boolean>> {

        override suspend fun emit(value: ResultBean<Boolean>) {
            // A success with null data still becomes a Failure, so "Response data is null" is
            // logged and shown.
            val outcome = if (value.isSuccess) {
                value.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(value.errorMessage(), value.error)
            }

            if (outcome is Outcome.Success) {
                // The position is fixed when this coroutine is built and is used unchanged here.
                fragment.pagingDataHolder.removeAt(position)
            }

            if (outcome is Outcome.Failure) {
                val msg = outcome.msg
                Logger2.error("deleteAnnouncement fail: $msg", outcome.cause)
                showMessage(msg)
            }
        }
    }
}
