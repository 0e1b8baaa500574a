/*
 * Deferred call that re-enters OrderGroup.showDialog with the captured content, title state and
 * slots, ignoring the incoming flags.
 */
package app.profile.dialog

import androidx.compose.runtime.internal.ComposableLambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class ComposeContentLambda(
    private val content: () -> Unit,
    private val state: DialogTitle,
    private val slots: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Forces the lowest bit into the stored flags before ChangedFlags.update.
        val i = ChangedFlags.update(changed or 1)
        OrderGroup.showDialog(content, state, slots, composer, i)
    }
}
