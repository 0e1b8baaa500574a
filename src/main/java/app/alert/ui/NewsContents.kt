package app.alert.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.home.bean.NewsHeadlineBean
import app.ui.view.CharHelper
import com.jaltaren.am.home.news.NewsContentState
import com.jaltaren.am.home.news.NewsItemAction

/**
 * The news list `NewsComposeLambda` (kind 1) restarts, written from that call (no file held a body): the category's
 * [headlines] followed by [more] (guess: two pages of them), each a row that opens the headline; a spinner while [state] loads.
 */
fun CharHelper.renderNews(
    state: NewsContentState, onOpen: NewsItemAction, headlines: List<*>, more: List<*>, composer: Composer, changed: Int,
) = composer.content {
    Column {
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        (headlines + more).filterIsInstance<NewsHeadlineBean>().forEach { item ->
            Text(item.title, Modifier.fillMaxWidth().clickable { onOpen.open(item) }.padding(16.dp))
            HorizontalDivider()
        }
    }
}
