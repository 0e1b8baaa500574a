package app.block

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Lowered material3 `Icon(painter, contentDescription, modifier, tint)` as a top-level call ([material.IconKt.Icon]). */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    material.IconKt.Icon(painter, contentDescription, modifier ?: Modifier, tint, composer, changed, default)

/** The content colour local (material3's [LocalContentColor]). */
val contentColorKey get() = LocalContentColor

/** The content colour local under the name the orders' lowered menu icon reads (`ContentColorLocal.key`). */
object ContentColorLocal {
    val key get() = LocalContentColor
}
