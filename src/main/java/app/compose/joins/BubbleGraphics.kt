package graphics

import android.graphics.RectF
import androidx.compose.ui.graphics.AndroidPath
import java.util.WeakHashMap

/** `Path()`: an Android-backed path, as compose-ui creates one. */
object Paths {
    fun newPath(): AndroidPath = AndroidPath()
}

private val arcRects = WeakHashMap<AndroidPath, RectF>()

/** The path's rectangle for arcs (compose-ui's `AndroidPath` keeps one privately). */
var AndroidPath.rectF: RectF?
    get() = arcRects[this]
    set(value) {
        arcRects[this] = value
    }
