/*
 * Re-invokes ScreenHost.render with the nine arguments captured at the first call plus recomputed
 * flags, so the host can be composed again given only a composer.
 */
package app.trade.ui3

import flags.ChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer

/**
 * Recomposes the screen host with the arguments it was first called with.
 */
class ScreenHostRestartLambda(
    val showTop: Boolean,
    val topBar: ComposableLambda,
    val showBottom: Boolean,
    val showFab: Boolean,
    val onBack: () -> Unit,
    val drawer: ComposableLambda,
    val floatingAction: ComposableLambda,
    val bottomBar: ComposableLambda,
    val actions: ComposableLambda,
    val changed: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The second argument is ignored. The flags come from the stored value with bit 1 set,
        // passed through ChangedFlags.update.
        val updatedChanged = ChangedFlags.update(changed or 1)
        ScreenHost.render(
            showTop, topBar, showBottom, showFab, onBack,
            drawer, floatingAction, bottomBar, actions, composer, updatedChanged,
        )
        return Unit
    }
}
