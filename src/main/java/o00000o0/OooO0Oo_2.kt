package o00000o0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Compose UI's `PainterResources_androidKt` under its obfuscated name: `OooO00o(id)` is a lowered `painterResource(id)`. */
object OooO0Oo_2 {
    fun OooO00o(id: Int, changed: Int, composer: Composer): Painter = app.compose.joins.painterResource(id, composer, changed)
}
