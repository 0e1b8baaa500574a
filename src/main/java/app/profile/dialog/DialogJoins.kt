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

/**
 * compose-ui's dialog window (its `DialogWrapper`, private there) as the profile's dialog code names it, joined to the public
 * [Dialog]: [show] opens it with its [content], [dismiss] closes it, [configure] takes the call's new parameters, and the
 * [listener]'s `onDismissed` drops the content ([content] draws it where the composition places it).
 */
class ProfileDialog(private var onDismissRequest: () -> Unit, private var properties: DialogTitle, private var body: (@Composable () -> Unit)?) {
    private val shown = androidx.compose.runtime.mutableStateOf(false)

    fun show() { shown.value = true }

    fun dismiss() { shown.value = false }

    @Suppress("UNUSED_PARAMETER")
    fun configure(onDismissRequest: () -> Unit, properties: DialogTitle, layoutDirection: units.LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
    }

    inner class Listener { fun onDismissed() { body = null } }

    val listener = Listener()

    @Composable
    fun content() {
        val block = body
        if (shown.value && block != null) Dialog(onDismissRequest, properties, block)
    }
}

/** `with(density) { dp.toPx() }` in the lowered form. */
fun androidx.compose.ui.unit.Density.toPx(dp: androidx.compose.ui.unit.Dp): Float = dp.toPx()

/** compose-ui's `DialogLayout(modifier, content)`: every child at the top left, the layout as large as the largest. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OrderGroup.dialogLayout(modifier: androidx.compose.ui.Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        androidx.compose.ui.layout.Layout({ content.invoke(currentComposer, 0) }, modifier) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
