package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.watchlist.dialog.DialogActionsContent

/** The lowered composables `app.profile.ui.ActionDispatchLambda` restarts under this object, and Compose's check that a
 * layout node is emitted under a UI applier (the entity page's). */
object ComposeErrorHelper {
    fun invalidApplier() = app.compose.joins.ComposablesKt.invalidApplier()

    /** A dialog's closing row (the symbol menu's "Cancel"): a tap runs [onClick], then hands [onDone] its result. */
    @Suppress("UNUSED_PARAMETER")
    fun NodeContent(onClick: () -> Unit, onDone: (Unit) -> Unit, composer: Composer, changed: Int) = composer.content {
        Box(Modifier.fillMaxWidth().clickable { onDone(onClick()) }.padding(vertical = 16.dp)) {
            DialogActionsContent.DialogActionsComposable.invoke(currentComposer, 0)
        }
    }
}
