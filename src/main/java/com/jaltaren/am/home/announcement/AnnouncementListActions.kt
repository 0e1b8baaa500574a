package com.jaltaren.am.home.announcement

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import announcement.DeleteResultHandler
import announcement.FetchAnnouncementListCoroutine
import announcement.announcementActionItemClick
import announcement.deleteAnnouncement
import app.entityselect.Strings
import app.global.AppContext
import app.home.bean.AnnouncementBean
import kotlinx.coroutines.launch

// The members of AnnouncementListFragment and AnnouncementPagerAdapter their callers use that the first commit lacks.

/** The category (P, S, C) the list shows. */
val AnnouncementListFragment.categoryId: String get() = mCategoryId

/** Reloads the category's announcements from the server. */
fun AnnouncementListFragment.fetchAnnouncementList() {
    lifecycleScope.launch { FetchAnnouncementListCoroutine(this@fetchAnnouncementList)() }
}

/**
 * Opens the announcement's page and marks it read (the tab dot is re-checked when the page closes); a delete on the page
 * comes back through the fragment's result launcher ([DeleteResultHandler]).
 */
fun AnnouncementListFragment.actionItemClick(item: AnnouncementBean, position: Int) {
    resultLauncher.callback = DeleteResultHandler(this, position)
    resultLauncher.launcher.launch(Intent(requireContext(), AnnouncementDetailActivity::class.java).putExtra("_announcement_content", item.content))
    if (!item.read) lifecycleScope.launch { announcementActionItemClick(item, position) }
}

/** Deletes the announcement on the server, then from the list. */
fun AnnouncementListFragment.actionItemDelete(item: AnnouncementBean, position: Int) {
    lifecycleScope.launch { deleteAnnouncement(this@actionItemDelete, item, position) }
}

/** The tab title of page [position]: promotions, system, account movements, corporate actions. */
fun AnnouncementPagerAdapter.getCategoryName(position: Int): String = AppContext.get().getString(
    listOf(Strings.anno_product_promotion, Strings.anno_system_notification, Strings.anno_transaction_notification, Strings.anno_corporate_action)[position]
)

/** A row's click as the lowered list passes it (the row's index, boxed): [onClick] with that announcement of [items]. */
class AnnouncementItemClickHandler(private val items: List<AnnouncementBean>, private val onClick: (AnnouncementBean, Int) -> Unit) : (Any?) -> Unit {
    override fun invoke(index: Any?) = (index as Int).let { onClick(items[it], it) }
}

/** The notices page's pull to refresh as the lowered page passes it (`TransactionListFragment::refreshTransactionList`). */
class RefreshTransactionListAction(private val refresh: () -> Unit) : () -> Unit {
    override fun invoke() = refresh()
}

/** A notice row's delete button as the lowered page passes it (`TransactionListFragment::actionItemDelete`, the row's index). */
class TransactionItemDeleteHandler(private val delete: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) = delete(index)
}

/** A row's delete as the lowered list passes it (the row's index, boxed): [onDelete] with that announcement of [items]. */
class AnnouncementItemDeleteHandler(private val items: List<AnnouncementBean>, private val onDelete: (AnnouncementBean, Int) -> Unit) : (Any?) -> Unit {
    override fun invoke(index: Any?) = (index as Int).let { onDelete(items[it], it) }
}
