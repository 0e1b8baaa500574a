package app.block

import androidx.compose.ui.graphics.Color

/** The tickets' colours: the app's colours local. */
val ThemeLocals.LocalTradeColors get() = SurfaceColorKey.local
val SurfaceColors.separator: Color get() = onSurface
