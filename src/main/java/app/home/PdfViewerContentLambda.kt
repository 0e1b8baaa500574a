/*
 * Holds the viewer's arguments and, when invoked as a composable, passes them unchanged to
 * PdfViewerScreen, so that screen call can be stored and passed around as a value.
 */
package app.home

import androidx.compose.runtime.Composable
import app.pdf.PageItem

internal class PdfViewerContentLambda(
    val path: String,
    val pageIndex: Int,
    val pages: List<PageItem>,
    val onZoomIn: () -> Unit,
    val onZoomOut: () -> Unit,
    val onPageClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        PdfViewerScreen(
            path = path,
            pageIndex = pageIndex,
            pages = pages,
            onZoomIn = onZoomIn,
            onZoomOut = onZoomOut,
            onPageClick = onPageClick
        )
    }
}
