/*
 * Renders the webinar screen as a scaffold with a title bar wired to onRetry and a body chosen by
 * showList and the list contents. While showList is false, a centered loader fills the padded
 * area. Once it is true, a non-empty list becomes a lazy column of clickable rows, and a null or
 * empty list shows ShowItemTitle instead. Each row click passes its bean to onWebinarClick.
 */
package app.webinars

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ShowItemTitle
import app.base.ActionVector
import app.home.bean.WebinarsBean
import app.ui.dialog.dottedLoader
import com.jaltaren.am.home.webinars.WebinarLinkOpener
import com.jaltaren.am.home.webinars.WebinarsFinishAction

@Composable
fun WebinarsScreen(
    showList: Boolean,
    webinars: ActionVector<WebinarsBean>?,
    onRetry: WebinarsFinishAction,
    onWebinarClick: WebinarLinkOpener,
) {
    Scaffold(
        topBar = {
            ScreenTitle(onRetry)
        },
        content = { innerPadding ->
            if (showList) {
                if (!webinars.isNullOrEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(innerPadding),
                    ) {
                        val w = webinars
                        // items gets a count, so rows are built on demand by index; with three
                        // webinars, indices 0 to 2 are rendered and only index 2 is followed by
                        // the spacer.
                        items(w.size) { index ->
                            val webinar = w[index]
                            WebinarRow(
                                webinar = webinar,
                                onClick = { onWebinarClick(webinar) }
                            )
                            // The 20 dp spacer after the last row leaves bottom room inside the
                            // scrolling list.
                            if (index == w.size - 1) Spacer(
                                Modifier.height(20.dp)
                            )
                        }
                    }
                } else {
                    ShowItemTitle()
                }
            } else {
                // Still loading: centered loader
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    dottedLoader()
                }
            }
        }
    )
}

@Composable
fun WebinarRow(
    webinar: WebinarsBean,
    onClick: () -> Unit
) {
    // clickable comes before padding in the modifier chain, so taps on the row's padding also
    // trigger onClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 5.dp)
    ) {
        WebinarRowContent(onClick, webinar)
    }
}
