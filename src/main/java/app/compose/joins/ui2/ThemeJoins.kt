package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.block.SurfaceColorKey

/** The colour of the screens' main content (the one-click notice's icon): the theme's `onSurface`. */
val mainContentColor: Color
    @Composable get() = SurfaceColorKey.current.onSurface
