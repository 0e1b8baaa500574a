package panel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import header.DetailHeader
import model.PanelItem

/** A panel: the [item]'s title with a close button running [onClose] (written from its one call, the detail's restart lambda). */
object PanelContent {
    fun show(item: PanelItem, onClose: () -> Any?, composer: Composer, changed: Int) =
        DetailHeader.showHeader(Modifier, item.title, { onClose() }, 0L, null, 0L, 0L, composer, changed, 120)
}
