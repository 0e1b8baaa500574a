package layout

import androidx.compose.runtime.Composable
import app.home.PdfViewerScreen
import app.pdf.BitmapPageItem
import app.pdf.PageItem

/** PdfPreviewActivity's screen: the pages at [screenWidthDpState] dp (the zoom's width), zoom in/out, back. */
@Composable
fun PdfPreviewScreen(
    title: String, screenWidthDpState: Int, pageList: List<BitmapPageItem>,
    actionZoomIn: () -> Unit, actionZoomOut: () -> Unit, actionBack: () -> Unit,
) {
    PdfViewerScreen(title, 0, pageList.map { PageItem(it.image, screenWidthDpState) }, actionZoomIn, actionZoomOut, actionBack)
}
