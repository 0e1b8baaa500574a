package app.coroutine

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

internal class MediaStoreDownloadCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val displayName: String
) {
    /**
     * Creates a download item in MediaStore for API >= 29.
     *
     * @return The inserted MediaStore URI, or null if insertion fails.
     */
    fun createDownloadUriApi29(): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        }
        return context.contentResolver.insert(uri, values)
    }
}
