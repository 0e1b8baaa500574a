// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.callback.ToggleHandler
import kotlin.jvm.internal.Lambda

/**
 * Captures every argument of one SelectionBar call, including the start and end colors as raw Long
 * values, so that the call can be repeated with identical inputs.
 */
internal class ParamsLambda(
    private val enabled: Boolean,
    private val checked: Boolean,
    private val onToggle: ToggleHandler,
    private val content: () -> Unit,
    private val startColor: Long,
    private val endColor: Long,
    private val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Calls SelectionBar again with the captured arguments, setting the force bit in the changed
     * mask; the incoming Int is not used.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        SelectionBar(
            enabled,
            checked,
            onToggle,
            content,
            startColor,
            endColor,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
