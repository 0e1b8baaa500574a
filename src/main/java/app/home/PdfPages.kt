package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pdf.PageItem

/** A PDF page in the viewer's list: its image at the page's width, then a small gap. */
@Composable
fun composePdfItem(page: PageItem) {
    Image(page.image, null, if (page.widthDp > 0) Modifier.width(page.widthDp.dp) else Modifier)
    Spacer(Modifier.height(4.dp))
}

/** The PDF viewer: [path]'s title bar over its [pages] with the zoom buttons. */
@Composable
fun PdfViewerScreen(
    path: String, pageIndex: Int, pages: List<PageItem>, onZoomIn: () -> Unit, onZoomOut: () -> Unit, onPageClick: () -> Unit,
) {
    Scaffold(topBar = { ScaffoldContentLambda(path, com.jaltaren.am.home.CloseActivityAction(onPageClick))(androidx.compose.runtime.currentComposer, 0) }) {
        PdfViewerContent(pages, pageIndex, onZoomOut, onZoomIn)(it)
    }
}
