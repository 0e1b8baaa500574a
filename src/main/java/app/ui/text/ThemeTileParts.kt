package app.ui.text

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** A check control's change as a click: runs [onClick] ([kind] names the lowered class it was). */
class ActionAdapter(private val onClick: () -> Unit, @Suppress("unused") private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onClick()
}

/** A tile's content: its icon. */
class PainterContent(private val icon: Painter, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Image(icon, null) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
