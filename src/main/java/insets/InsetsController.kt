package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The window's insets controller (`WindowInsetsControllerCompat`), view first as the callers pass it. */
fun InsetsController(view: View, window: Window): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, view)
