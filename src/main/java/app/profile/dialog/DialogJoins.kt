package app.profile.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Dialog
import composable.ComposableLambdaFactory

/** The dialog's properties as the profile's dialog code names them. */
typealias DialogTitle = androidx.compose.ui.window.DialogProperties

/** Lowered `Dialog(onDismissRequest, properties, content)`: compose's dialog window. */
object OrderGroup {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showDialog(onDismissRequest: () -> Unit, properties: DialogTitle, content: ComposableLambda, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Dialog(onDismissRequest, properties) { content.invoke(currentComposer, 0) } }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** `rememberComposableLambda(key, block)` as the dialog code calls it. */
fun ComposableLambdaFactory.remember(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(key, block, composer)
