/*
 * Restart callback for ActionDialog. It holds the arguments of one ActionDialog call and the
 * caller's three flag words, and replays that call when the composer re-runs the scope.
 * ActionDialog stores a new instance after each pass with the values it resolved, defaults
 * included.
 */
package app.ui.dialog

import androidx.compose.ui.Modifier
import androidx.compose.material3.MenuItemColors as ActionShape
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.interaction.MutableInteractionSource as ActionElevation
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.PaddingValues as PaddingScope
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

class ActionDialogComposableLambda(
    @JvmField val content: ComposableLambda,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val leadingContent: ((Composer, Int) -> Unit)?,
    @JvmField val trailingContent: ((Composer, Int) -> Unit)?,
    @JvmField val enabled: Boolean,
    @JvmField val shape: ActionShape,
    @JvmField val contentPadding: PaddingScope,
    @JvmField val elevation: ActionElevation,
    @JvmField val throttleEnabled: Boolean,
    @JvmField val timeoutMillis: Long,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
    @JvmField val changedFlags3: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument is ignored. Bit 0 is forced on in the first flag word, which sends
        // ActionDialog into its reuse-defaults branch, so the captured values are kept unless the
        // composer reports defaults invalid.
        ActionDialog(
            content,
            onClick,
            modifier,
            leadingContent,
            trailingContent,
            enabled,
            shape,
            contentPadding,
            elevation,
            throttleEnabled,
            timeoutMillis,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            changedFlags3
        )
    }
}
