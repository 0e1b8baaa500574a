package app.mediastore

import android.net.Uri
import android.provider.MediaStore

/** Where files saved to the public Downloads folder are inserted (API 29 and later). */
object DownloadsUriProvider {
    fun contentUri(): Uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
}
