/*
 * Keeps a window that may be null, and builds an insets controller only when a window exists.
 */
package app.compose.window

import android.view.View
import android.view.Window
import insets.InsetsController

class WindowHolder(view: View, window: Window?){
    val window = window
    val insetsController = if (window != null) InsetsController(view, window) else null
}
