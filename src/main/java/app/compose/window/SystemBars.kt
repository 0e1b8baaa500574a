package app.compose.window

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/** The status and navigation bars in [color]. */
fun SystemUiController.setSystemBarColor(color: Color) = setSystemBarsColor(color)
