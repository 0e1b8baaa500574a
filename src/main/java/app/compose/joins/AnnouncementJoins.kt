@file:JvmName("AnnouncementJoins")
package announcement

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.home.bean.AnnouncementBean
import app.home.bean.TransactionMessage
import app.model2.ResultBean
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import com.jaltaren.am.home.announcement.RefreshTransactionListAction
import com.jaltaren.am.home.announcement.TransactionItemDeleteHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.jaltaren.am.home.announcement.AnnouncementItemClickHandler
import com.jaltaren.am.home.announcement.AnnouncementItemDeleteHandler
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings
import app.ui.dialog.AlertDialogs
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.CoroutineContext
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.trading.R

/** The source-level call TransactionListFragment makes: its lowered form ([AnnouncementScreens.kt]) with the composer. */
@Composable
fun pullRefreshAnnouncements(
    canDelete: Boolean,
    refreshState: Boolean,
    transactions: List<TransactionMessage>,
    onRefresh: () -> Unit,
    onClick: (Int) -> Unit,
) = pullRefreshAnnouncements(
    canDelete, refreshState, RefreshTransactionListAction(onRefresh), transactions, TransactionItemDeleteHandler(onClick), currentComposer, 0,
)

/** The source-level `labeledButton(onClick, deleteLineContent = ...)` of AnnouncementDetailActivity: an icon button. */
@Composable
fun labeledButton(onClick: () -> Unit, deleteLineContent: @Composable () -> Unit) = IconButton(onClick) { deleteLineContent() }

/** The delete-line icon the announcement pages' delete buttons show. */
object AnnouncementComposableCache {
    val deleteLineContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.base_vc_delete_line), "delete") }
}

/**
 * The source-level list AnnouncementListFragment shows: pull to refresh over the list's lowered form
 * ([AnnouncementListLambda]: each announcement's card with its title, time and unread dot, a click opening it). Where
 * [canDelete], a read row held down selects it ([AutoExpandLambda]) and the delete tip asks; OK deletes it ([DismissLambda]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnnouncementList(
    canDelete: Boolean, refreshing: Boolean, pagingItems: List<AnnouncementBean>, onRefresh: () -> Unit,
    onClick: (AnnouncementBean, Int) -> Unit, onDelete: (AnnouncementBean, Int) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val selected = remember { mutableIntStateOf(-1) }
    NovaPullToRefreshBox(refreshing, onRefresh) {
        (AnnouncementListLambda(pagingItems, canDelete, AnnouncementItemClickHandler(pagingItems, onClick), expanded, selected) as (Composer, Int) -> Any?)(currentComposer, 0)
    }
    if (expanded.value) AlertDialogs.ShowTitledConfirmDialog({ expanded.value = false }, null, stringResource(Strings.anno_delete_tip),
        stringResource(Strings.ok), DismissLambda(AnnouncementItemDeleteHandler(pagingItems, onDelete), expanded, selected),
        stringResource(Strings.cancel), { expanded.value = false }, null, 0L, 0L, null, true, currentComposer, 0, 0)
}

/** The repository's answer as the one-item flow the list's coroutines collect (the repository's calls are suspending). */
internal fun <T> ResultBean<T>.flowOn(@Suppress("UNUSED_PARAMETER") context: CoroutineContext): Flow<ResultBean<T>> = flowOf(this)

/** The loading dialog over the fragment while a delete runs. */
internal fun BaseFragment.collectWithViewLifecycle() = BaseFragment.collectWithViewLifecycle(this)

/** Deletes the announcement at [position] of the list (DeleteResultHandler's call). */
suspend fun deleteAnnouncement(fragment: AnnouncementListFragment, item: AnnouncementBean, position: Int) =
    DeleteAnnouncementCoroutine(fragment, item, position)()
