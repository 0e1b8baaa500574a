package material

import androidx.compose.runtime.Composer

/** A drop-down menu item's title: its [text] ([kind] 2: the form rows' menus). */
class ItemLabel(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = app.block.Text(text, composer, 0, 0)
}
