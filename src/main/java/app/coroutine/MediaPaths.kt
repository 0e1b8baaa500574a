package app.coroutine

import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** The app's folder for saved pictures and the media store's lookup of a file already there. */
object MediaPaths {
    val picturesDir: String = Environment.DIRECTORY_PICTURES + "/NovaApp"

    /** The media store's Uri of the image at [path], or null when it has none. */
    fun findUri(resolver: ContentResolver, path: String): Uri? =
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID),
            MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null)?.use { cursor ->
            if (cursor.moveToFirst()) Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0).toString()) else null
        }
}
