package painter

import androidx.compose.runtime.Composer

/** Lowered `painterResource(id)` (changed flags before the composer). */
object PainterResources {
    fun painterResource(id: Int, changed: Int, composer: Composer) = app.images.painterResource(id, changed, composer)
}
