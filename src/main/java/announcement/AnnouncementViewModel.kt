package announcement

import androidx.lifecycle.ViewModel
import app.home.api.AnnouncementRepo
import app.home.api.DeleteNotificationHistoryContinuation
import app.home.api.GetTransactionListContinuation
import app.home.bean.TransactionItem

/** The announcement pages' shared state: the repository, and whether a read status changed (the tab dot is then re-checked). */
class AnnouncementViewModel : ViewModel() {

    val stateHolder = AnnouncementRepo()

    var isLoaded = false

    val value: AnnouncementViewModel get() = this

    /** The account-movement notices, or none when the server refuses. */
    suspend fun getTransactionList(): List<TransactionItem> =
        stateHolder.take(GetTransactionListContinuation(stateHolder)).data?.message.orEmpty()

    suspend fun deleteTransaction(item: TransactionItem): Boolean =
        stateHolder.take(DeleteNotificationHistoryContinuation(item, stateHolder)).data == true
}

typealias AnnouncementState = AnnouncementViewModel
