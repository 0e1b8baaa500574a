@file:JvmName("AnnouncementJoins")
package announcement

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entityselect.Strings
import app.home.bean.TransactionMessage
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
