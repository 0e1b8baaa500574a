/*
 * Flow collector that turns each read-status response into an Outcome; on success it flags the
 * view model as loaded and replaces the list entry at the given position with a read copy, on
 * failure it only logs.
 */
package announcement

import app.home.bean.AnnouncementBean
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import kotlinx.coroutines.flow.FlowCollector

class ReadStatusCollector(
    val frg: AnnouncementListFragment,
    val position: Int,
    val item: AnnouncementBean
) : FlowCollector<ResultBean<Boolean>> {

    override suspend fun emit(value: ResultBean<Boolean>) {
        val outcome = if (value.isSuccess) {
            // A success response with null data is still treated as a failure.
            value.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(value.errorMessage(), value.error)
        }
        when (outcome) {
            is Outcome.Success -> {
                //更新未读为false

                frg.viewModel.value.isLoaded = true
                val updatedItem = item.copy(read = true)
                frg.pagingDataHolder[position] = updatedItem
            }
            is Outcome.Failure -> Logger2.error("updateAnnouncementReadStatus fail: ${outcome.msg}", outcome.cause)
        }
    }
}
