package app.block

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Lowered material3 `Icon(painter, contentDescription)` ([ComposeSurface.Icon]), modifier and tint at their defaults. */
fun Icon(painter: Painter, contentDescription: String?, composer: Composer, changed: Int) =
    ComposeSurface.Icon(painter, contentDescription, null, null, composer, changed, 0b1100)
