/*
 * Empties the image loader's disk and memory caches, deletes the app cache directory, then shows a
 * success message.
 */
package app.profile.ui

import app.global.AppContext as AppContextHolder
import app.coroutine.ResourceText
import app.entityselect.Strings
import app.image.ImageLoader
import app.util.ClipboardHelper

suspend fun clearCacheCoroutine(){
    // Clear disk/memory image caches
    val loader = ImageLoader.get(AppContextHolder.context)
    loader.diskCache?.clear()
    loader.memoryCache?.clear()

    // Best-effort clear app cache directory
    val dir = AppContextHolder.get().cacheDir
    // deleteRecursively also removes the directory itself, and its result is not checked.
    dir.deleteRecursively()

    ClipboardHelper.show(ResourceText.get(Strings.clear_success))
}
