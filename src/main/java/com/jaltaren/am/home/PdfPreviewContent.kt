/*
 * Draws the PDF preview screen for PdfPreviewActivity from the title extra and the view model's
 * width and page state. Zoom steps the scale by 0.5 within 1 to 5 and recomputes the width from
 * the screen width, and back finishes the activity.
 */
package com.jaltaren.am.home

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import layout.PdfPreviewScreen
import app.logging2.Logger2
import app.compose.joins.content

/** PdfPreviewActivity 的 Compose 畫面內容 */
class PdfPreviewContent(val activity: PdfPreviewActivity) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit = with(activity) {
        // Rendering is skipped only when the changed bits show no new input and the composer is
        // skipping. For example, with a 360 dp screen, scale 1.5 gives 540 dp, and zooming in from
        // 4.5 caps at 5 and 1800 dp.
        if ((changed and 0b1011) != 0b0010 || composer.skipping.not()) composer.content { PdfPreviewScreen(
            title = intent.getStringExtra("_title").toString(),
            screenWidthDpState = viewModel.widthDpState.value,
            pageList = viewModel.pageList.value,
            actionZoomIn = {
                val scale = viewModel.scale.plus(0.5f).coerceAtMost(5f)
                viewModel.scale = scale
                viewModel.widthDpState.value = viewModel.screenWidthDp.times(scale).toInt()
                Logger2.log("actionZoomIn, pdfWidthDp: ${viewModel.widthDpState.value}")
            },
            actionZoomOut = {
                val scale = viewModel.scale.minus(0.5f).coerceAtLeast(1f)
                viewModel.scale = scale
                viewModel.widthDpState.value = viewModel.screenWidthDp.times(scale).toInt()
                Logger2.log("actionZoomOut, pdfWidthDp: ${viewModel.widthDpState.value}")
            },
            actionBack = { finish() }
        ) } else composer.skipToGroupEnd()
    }
}
