package app.coroutine

import android.net.Uri
import java.io.File

/**
 * Prepares the target file of a download and returns its Uri.
 */
internal class LegacyFileDownloadCoroutine(private val file: File) {

    /**
     * Deletes the existing file or creates a new one,
     * and returns the file's Uri.
     */
    fun createDownloadUri(): Uri? {
        if (file.exists()) {
            file.delete()
        } else {
            file.createNewFile()
        }
        return Uri.fromFile(file)
    }
}
