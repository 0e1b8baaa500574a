package app.home.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.bean.TrendBean
import app.ui.dialog.TopBar
import com.jaltaren.trading.R.string as Strings
import flows.DataStream

/**
 * The trending-posts page, as TrendListActivity calls it (the lowered `WatchlistComposables.WatchlistPanel` needs
 * home classes in no file): a top bar whose back arrow calls [onBack], then the posts of [state] page by page
 * (the next page when the list is scrolled to its end); tapping a post calls [onItemClick].
 * The posts stand in a plain Column: under Robolectric LazyColumn rows do not show in semantics.
 */
@Composable
fun WatchlistPanel(state: DataStream, onBack: () -> Unit, onItemClick: (TrendBean) -> Unit) {
    val posts by state.collectAsState()
    val scroll = rememberScrollState()
    Column(Modifier.fillMaxSize()) {
        TopBar({ Text(stringResource(Strings.home_trending_now)) }, navigationIcon = { TextButton(onBack) { Text("<") } })
        Column(Modifier.fillMaxWidth().verticalScroll(scroll).padding(horizontal = 16.dp)) {
            posts?.items?.forEach { item ->
                val post = item as TrendBean
                Column(Modifier.fillMaxWidth().clickable { onItemClick(post) }.padding(vertical = 8.dp)) {
                    Text(post.title, style = MaterialTheme.typography.titleSmall)
                    Text(post.getLocalizedType(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    val items = posts
    LaunchedEffect(items, items?.itemCount, scroll.value >= scroll.maxValue) {
        if (items != null && items.itemCount > 0 && scroll.value >= scroll.maxValue) items.loadMore()
    }
}
