package com.jaltaren.am.home

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.BaseComponent
import app.home.PdfRendererViewModel
import app.logging2.Logger2
import theme.AppTheme

class PdfPreviewActivity : BaseComponent() {

    val viewModel: PdfRendererViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val uriString = intent.getStringExtra("_file_uri")
        Logger2.logi("PdfPreview, uriString: $uriString")

        if (uriString.isNullOrEmpty()) {
            finish()
        } else {
            setContent {
                AppTheme {
                    PdfPreviewContent(this@PdfPreviewActivity)(androidx.compose.runtime.currentComposer, 0)
                }
            }

            try {
                val uri = Uri.parse(uriString) ?: return
                val descriptor = contentResolver.openFileDescriptor(uri, "r") ?: return
                try {
                    viewModel.fileDescriptor = descriptor
                    viewModel.renderer = PdfRenderer(descriptor)
                    viewModel.renderPages()
                } catch (e: Exception) {
                    Logger2.loge("open PdfRenderer error", e)
                }
            } catch (e: Exception) {
                Logger2.loge("open PdfRenderer error", e)
            }
        }
    }

}
