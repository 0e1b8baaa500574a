package app.home.api

import app.home.bean.TransactionItem
import app.model2.ResultBean

/** Deletes one notice of the history (for [AnnouncementRepo.asFlow]). */
class DeleteNotificationHistoryContinuation(
    private val item: TransactionItem,
    private val repository: AnnouncementRepo,
) : suspend () -> ResultBean<Boolean> {
    override suspend fun invoke(): ResultBean<Boolean> = repository.deleteNotificationHistory(item)
}
