package app.webinars

import androidx.compose.foundation.layout.Column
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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

/** One webinar's row: its title, then its date and time. */
@Composable
internal fun WebinarRowContent(onClick: () -> Unit, webinar: WebinarsBean) = Column {
    Text(webinar.title)
    Text(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(webinar.timestamp)))
}

/** A failure's cause, as the webinars page logs it. */
val Outcome.Failure.throwable: Throwable? get() = cause
