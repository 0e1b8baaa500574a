/*
 * Wraps the repository's notification-history request in a suspend function object that a flow or
 * executor can invoke later.
 */
package app.home.api

import app.home.bean.TransactionBean
import app.model2.ResultBean

/** Fetches the notification history (for [AnnouncementRepo.asFlow]). */
class GetTransactionListContinuation(private val repository: AnnouncementRepo) : suspend () -> ResultBean<TransactionBean> {
    override suspend fun invoke(): ResultBean<TransactionBean> = repository.getTransactionList()
}
