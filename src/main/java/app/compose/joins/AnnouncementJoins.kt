@file:JvmName("AnnouncementJoins")
package announcement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entityselect.Strings
import app.home.bean.AnnouncementBean
import app.home.bean.TransactionMessage
import app.model2.ResultBean
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.CoroutineContext
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.trading.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The source-level call TransactionListFragment makes. Its lowered form (AnnouncementScreens.kt) is pending
 * (its item composables are missing), so this is that screen written out: pull to refresh; the login tip when
 * logged out; else each notice with its time and a delete button.
 */
@Composable
fun pullRefreshAnnouncements(
    canDelete: Boolean,
    refreshState: Boolean,
    transactions: List<TransactionMessage>,
    onRefresh: () -> Unit,
    onClick: (Int) -> Unit,
) {
    NovaPullToRefreshBox(refreshState, onRefresh, indicator = canDelete) {
        if (!canDelete) {
            Text(stringResource(Strings.transaction_login_tip), Modifier.align(Alignment.Center))
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(transactions) { index, item ->
                    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f).padding(vertical = 12.dp)) {
                            Text(item.content)
                            Text(SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(item.timestamp), fontSize = 13.sp)
                        }
                        IconButton({ onClick(index) }) { Icon(painterResource(R.drawable.base_vc_delete_line), "delete") }
                    }
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}

/** The source-level `labeledButton(onClick, deleteLineContent = ...)` of AnnouncementDetailActivity: an icon button. */
@Composable
fun labeledButton(onClick: () -> Unit, deleteLineContent: @Composable () -> Unit) = IconButton(onClick) { deleteLineContent() }

/** The delete-line icon the announcement pages' delete buttons show. */
object AnnouncementComposableCache {
    val deleteLineContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.base_vc_delete_line), "delete") }
}

/**
 * The source-level list AnnouncementListFragment shows (its lowered form, AnnouncementItemsLambda/AnnouncementCard, is
 * pending): pull to refresh; each announcement with its unread dot, title and time; a delete button when logged in.
 */
@Composable
fun AnnouncementList(
    canDelete: Boolean, refreshing: Boolean, pagingItems: List<AnnouncementBean>, onRefresh: () -> Unit,
    onClick: (AnnouncementBean, Int) -> Unit, onDelete: (AnnouncementBean, Int) -> Unit,
) {
    NovaPullToRefreshBox(refreshing, onRefresh) {
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(pagingItems) { index, item ->
                Row(Modifier.fillMaxWidth().clickable { onClick(item, index) }.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(6.dp).background(if (item.read) Color.Transparent else Color.Red, CircleShape))
                    Column(Modifier.weight(1f).padding(12.dp)) {
                        Text(item.title)
                        Text(SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(item.timestamp), fontSize = 13.sp)
                    }
                    if (canDelete) IconButton({ onDelete(item, index) }) { Icon(painterResource(R.drawable.base_vc_delete_line), "delete") }
                }
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

/** The repository's answer as the one-item flow the list's coroutines collect (the repository's calls are suspending). */
internal fun <T> ResultBean<T>.flowOn(@Suppress("UNUSED_PARAMETER") context: CoroutineContext): Flow<ResultBean<T>> = flowOf(this)

/** The loading dialog over the fragment while a delete runs. */
internal fun BaseFragment.collectWithViewLifecycle() = BaseFragment.collectWithViewLifecycle(this)

/** Deletes the announcement at [position] of the list (DeleteResultHandler's call). */
suspend fun deleteAnnouncement(fragment: AnnouncementListFragment, item: AnnouncementBean, position: Int) =
    DeleteAnnouncementCoroutine(fragment, item, position)()
