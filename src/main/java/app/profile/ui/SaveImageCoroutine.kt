/*
 * Writes image bytes into the shared pictures collection through the media store, then shows a
 * success toast on the main thread. On Android Q and later it inserts a pending row with a
 * relative path, writes the bytes and then clears the pending flag. On older versions it creates
 * the public directory and picks a file name the media store does not yet know before inserting
 * with an absolute path. A null insert result is logged, and nothing is written.
 */
package app.profile.ui

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.coroutine.MediaPaths
import app.entityselect.Strings
import app.logging2.Logger2
import app.global.AppContext as AppContextHolder
import app.toast.toast as show
import com.jaltaren.am.profile.ClientPortalWebActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Content resolver I/O runs on the caller's dispatcher, and only the toast switches to Main;
 * extension serves as both the file suffix and the MIME subtype, so png gives photo.png and
 * image/png.
 */
suspend fun saveImage(filename: String, extension: String, bytes: ByteArray, activity: ClientPortalWebActivity) {
    val contentResolver = AppContextHolder.appContext().contentResolver
    val name = "$filename.$extension"
    val mimeType = "image/$extension"
    val mediaDir = MediaPaths.picturesDir
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

        // Media store date columns hold seconds, so the millisecond clock is divided by 1000.
        val time = System.currentTimeMillis() / 1000

        put(MediaStore.MediaColumns.DATE_ADDED, time)
        put(MediaStore.MediaColumns.DATE_MODIFIED, time)
    }
    var uri: Uri?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaDir)
        // IS_PENDING set to 1 hides the row from other apps until the write finishes and the flag
        // is reset below.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        uri = contentResolver.insert(contentUri, contentValues)
    } else {
        val dir = Environment.getExternalStoragePublicDirectory(mediaDir)
        if (!dir.exists() && !dir.mkdirs()) {
            uri = null
        } else {
            var imageFile = File(dir, name)
            var fileName = imageFile.name
            // indexOf finds the first dot while extension takes the text after the last one, so
            // a.b.png gives base a and extension png, and a clash yields a(1).png.
            val extensionIndex = fileName.indexOf(".")
            if (extensionIndex != -1) {
                fileName = fileName.substring(0, extensionIndex)
            }
            val fileExtension = imageFile.extension
            var count = 1
            val mediaUri = MediaPaths.findUri(contentResolver, imageFile.absolutePath)
            var currentUri = mediaUri
            // Append a counter until the path is not yet known to the media store
            while (currentUri != null) {
                // For example, if photo.png is known, photo(1).png is tried next, then
                // photo(2).png.
                val newName = "${fileName}(${count})" + ".${fileExtension}"
                imageFile = File(dir, newName)
                currentUri = MediaPaths.findUri(contentResolver, imageFile.absolutePath)
                count++
            }
            with(contentValues) {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
                // Before Q the inserted row points to the file through the absolute path in DATA.
                put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
            }
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        }
    }
    if (uri != null) {
        // A null stream skips the write, but the pending reset and the toast still follow.
        contentResolver.openOutputStream(uri).use {
            if (it != null) {
                it.write(bytes)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Cleared so the update changes only IS_PENDING, which publishes the item.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(uri, contentValues, null, null)
        }
        withContext(Dispatchers.Main) {
            activity.getString(Strings.success).show()
        }

    } else {
        Logger2.log("saveImage, insertMediaImageUri is null")
    }
}
