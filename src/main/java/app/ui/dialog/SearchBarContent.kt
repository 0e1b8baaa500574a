/*
 * Holds every argument of one fieldSection call so that call can be replayed later as a (Composer,
 * Int) function. invoke forwards the stored fields with the supplied composer, deriving both flag
 * arguments from the stored values rather than from its changed parameter.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.compose.joins.fieldSection
import com.jaltaren.compose.widget.NegativeClickHandler
import com.jaltaren.compose.widget.PositiveClickHandler
import kotlin.jvm.internal.Lambda

// Restarts fieldSection with the arguments it was first composed with.
class SearchBarContent(
    val mode: Int,
    val query: String,
    val placeholder: String,
    val label: String,
    val supportingText: String,
    val colors: PositiveClickHandler,
    val shape: NegativeClickHandler,
    val startPadding: Int,
    val topPadding: Int,
    val endPadding: Int,
    val bottomPadding: Int,
    val enabled: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // changedFlags is ORed with 0x01 before updateChangedFlags, so the replayed call always
        // has its lowest flag bit set; defaultFlags goes through updateChangedFlags without that
        // OR.
        fieldSection(
            mode = mode,
            query = query,
            placeholder = placeholder,
            label = label,
            supportingText = supportingText,
            colors = colors,
            shape = shape,
            startPadding = startPadding,
            topPadding = topPadding,
            endPadding = endPadding,
            bottomPadding = bottomPadding,
            enabled = enabled,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x01),
            defaultFlags = updateChangedFlags(defaultFlags),
        )
    }
}
