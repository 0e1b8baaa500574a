package app.image

import android.content.Context

/** The app's image loader (coil's, made by BaseApplication.newImageLoader). */
object ImageLoader {
    fun get(context: Context?): coil.ImageLoader = coil.Coil.imageLoader(context ?: app.global.AppContext.get())
}
