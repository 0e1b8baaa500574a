package app.webinars

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.watchlist.WatchlistNavigationLambda
import com.jaltaren.am.home.webinars.WebinarLinkOpener
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.base.BaseRepository
import app.home.bean.WebinarsBean
import app.model2.Outcome
import app.model2.ResultBean
import app.ui.dialog.TopBar
import com.jaltaren.am.home.webinars.WebinarsFinishAction
import com.jaltaren.trading.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A request as a flow of [Outcome]s ([MappingCollector] maps the server's reply). */
fun <T> BaseRepository.request(block: suspend () -> ResultBean<T>): Flow<Outcome<T>> =
    flow { asFlow(block).collect(MappingCollector(this)) }

/** The webinars page's top bar: its title and the back button. */
@Composable
internal fun ScreenTitle(onBack: WebinarsFinishAction) = TopBar(
    title = { Text(stringResource(R.string.home_webinars)) },
    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
)

/** One webinar's row: its card (NovaCardContent), opening the webinar. */
@Composable
internal fun WebinarRowContent(onClick: () -> Unit, webinar: WebinarsBean) = Column {
    NovaCardContent(webinar, WatchlistNavigationLambda(1, WebinarLinkOpener { onClick() }, webinar))
}

/** The list's item content (WebinarListLazyColumnLambda's `items(webinars) { ... }`): webinar [index]'s card. */
class WebinarListContent(
    private val items: List<WebinarsBean>, @Suppress("UNUSED_PARAMETER") webinars: List<WebinarsBean>,
    private val onWebinarClick: WebinarLinkOpener,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val webinar = items[index]
        Column { NovaCardContent(webinar, WatchlistNavigationLambda(1, onWebinarClick, webinar)) }
    }
}

/** NovaCardContent's `WebinarCardContent(data)`: the lowered body of its constraint layout, in this layout's scope. */
@Composable
internal fun ConstraintLayoutScope.WebinarCardContent(data: WebinarsBean) {
    val tracker = remember { mutableStateOf(Unit) }
    WebinarCardContent(tracker, this, {}, data)(currentComposer, 0)
}

/** A failure's cause, as the webinars page logs it. */
val Outcome.Failure.throwable: Throwable? get() = cause
