/*
 * Turns every page of an open PdfRenderer into a bitmap and publishes the results as Compose
 * state. The caller sets fileDescriptor and renderer, then calls renderPages, and onCleared closes
 * both. Bitmap size depends on qualityRatio, which is fixed at construction from the screen
 * density.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.core.App
import app.logging2.Logger2
import app.pdf.BitmapPageItem
import java.util.LinkedList

class PdfRendererViewModel : BaseViewModel() {

    val pageList: MutableState<List<BitmapPageItem>> = mutableStateOf(emptyList())
    val widthDpState: MutableState<Int> = mutableIntStateOf(0)
    var scale: Float = 1f

    /**
     * Screen width in dp, rounded to the nearest whole number: 1080 px at density 2.625 gives
     * 411.4 + 0.5, which truncates to 411.
     */
    val screenWidthDp =
        (App.instance().resources.displayMetrics.widthPixels /
                App.instance().resources.displayMetrics.density + .5f).toInt()

    private val qualityRatio: Float

    init {
        widthDpState.value = screenWidthDp

        Logger2.debug("""
            screenSize: ${App.instance().resources.displayMetrics.widthPixels} x ${App.instance().resources.displayMetrics.heightPixels}, screenWidthDp: ${screenWidthDp}""".trimIndent()
        )
        val d = App.instance().resources.displayMetrics
        // The bitmap scale grows with densityDpi: at 432 dpi the ratio is 432 / 216 = 2, so a page
        // 612 units wide becomes a bitmap 1224 pixels wide.
        qualityRatio = d.densityDpi / (3 * 72.0f)
        Logger2.debug("pdfWidthDp: ${widthDpState.value}, qualityRatio: $qualityRatio")
    }

    var fileDescriptor: ParcelFileDescriptor? = null
    var renderer: PdfRenderer? = null

    override fun onCleared() { // the view model's end (ViewModel has no close to override)
        try {
            renderer?.close()
            fileDescriptor?.close()
        } catch (e: Exception) {
            Logger2.error("close PdfRenderer error", e)
        }
    }

    fun renderPages() {
        // Returns without touching pageList when no renderer has been set.
        val renderer = this.renderer ?: return

        val pages = renderer.pageCount
        val pageItems = LinkedList<BitmapPageItem>()

        for (i in 0 until pages) {
            val page = renderer.openPage(i)

            // scale each page by the density-based quality ratio
            val bitmap = Bitmap.createBitmap(
                (page.width * qualityRatio).toInt(),
                (page.height * qualityRatio).toInt(),
                Bitmap.Config.ARGB_8888
            )
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            pageItems.add(BitmapPageItem(bitmap))

            // PdfRenderer allows only one page to be open at a time, so each page is closed before
            // the next openPage call.
            page.close()
        }

        // The list is assigned once, after the loop, so observers get a single update that holds
        // all the pages.
        pageList.value = pageItems
    }
}
