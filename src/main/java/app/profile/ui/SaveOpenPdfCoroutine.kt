/*
 * Writes PDF bytes to the shared Downloads area and opens them in PdfPreviewActivity. First a
 * destination URI is created on the IO dispatcher, through MediaStore on newer releases or a plain
 * file on older ones. The bytes are then written through the app's ContentResolver, and the
 * preview starts on the main thread with the file name and URI. A null URI ends the flow after
 * logging.
 */
package app.profile.ui

import android.content.Intent
import android.os.Build
import android.os.Environment
import app.coroutine.LegacyFileDownloadCoroutine
import app.coroutine.MediaStoreDownloadCoroutine
import app.logging2.Logger2
import app.mediastore.DownloadsUriProvider
import com.jaltaren.am.home.PdfPreviewActivity
import com.jaltaren.am.profile.ClientPortalWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun saveOpenPdfCoroutine(
    activity: ClientPortalWebActivity,
    fileName: String,
    pdfBytes: ByteArray
) {
    Logger2.debug("createDownloadUri, SDK_INT: ${Build.VERSION.SDK_INT}")
    // API 29+ goes through the Downloads content URI, older versions use a file in the public Downloads folder.
    val downloadUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val downloadUri = DownloadsUriProvider.contentUri()
        withContext(Dispatchers.IO) { MediaStoreDownloadCoroutine(activity, downloadUri, fileName).createDownloadUriApi29() }
    } else {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val outPdf = File(downloadsDir, fileName)
        withContext(Dispatchers.IO) { LegacyFileDownloadCoroutine(outPdf).createDownloadUri() }
    }

    if (downloadUri != null) {
        // The bytes go through the app-wide ContentResolver rather than the activity's; if no
        // stream is opened, nothing is written.
        app.global.AppContext.get().contentResolver.openOutputStream(downloadUri)?.use { os ->
            os.write(pdfBytes)
        }
        // The activity is started from the main dispatcher, whichever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            val intent = Intent(activity, PdfPreviewActivity::class.java)
            intent.putExtra("_title", fileName)
            intent.putExtra("_file_uri", downloadUri.toString())
            activity.startActivity(intent)
        }
    } else {
        Logger2.error("saveOpenPdf, createDownloadUri is null")
    }
}

/** The form [SaveImageAction] calls: saves the PDF the client portal sent under Downloads and shows it. */
suspend fun ClientPortalWebActivity.saveOpenPdf(fileName: String, pdfBytes: ByteArray) = saveOpenPdfCoroutine(this, fileName, pdfBytes)
