/*
 * Lays out the PDF viewer inside the given inner padding: a lazy vertical list of pages that can
 * also be panned sideways, with zoom-out and zoom-in icons drawn over the bottom-end corner. The
 * icons only call the onZoomOut and onZoomIn callbacks, and each page is drawn by composePdfItem.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R
import app.pdf.PageItem

class PdfViewerContent(
    val pages: List<PageItem>,
    val pageIndex: Int,
    val onZoomOut: () -> Unit,
    val onZoomIn: () -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before fillMaxSize, so the box fills only the space left inside the
        // insets.
        Box(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize()
        ) {
            // horizontalScroll lets pages wider than the viewport be panned sideways, while the
            // LazyColumn itself scrolls vertically.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .horizontalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                items(
                    items = pages,
                    key = { page: PageItem -> page.hashCode() }
                ) { page -> composePdfItem(page) }
            }

            // zoom controls pinned to the bottom-end corner
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 20.dp)
            ) {
                // This Column is declared after the LazyColumn, so the icons are drawn above the
                // pages, and each 28 dp icon passes taps to its callback.
                Image(
                    painter = painterResource(R.drawable.vc_zoom_out),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clickable { onZoomOut() }
                )
                Spacer(modifier = Modifier.height(14.dp))
                Image(
                    painter = painterResource(R.drawable.vc_zoom_in),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clickable { onZoomIn() }
                )
            }
        }
    }
}
