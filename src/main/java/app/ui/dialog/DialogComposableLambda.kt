/*
 * Restart callback for AlertDialog, holding one call's arguments and flag words and replaying the
 * call when its scope is recomposed. AlertDialog installs a new instance at the end of every pass
 * with the locals it resolved, so a replay sees the same styling values the previous pass used.
 */
package app.ui.dialog

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState as AlertDialogColors
import androidx.compose.foundation.BorderStroke as HeaderComposable
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer
import app.compose.joins.MenuPopupProperties as DialogProperties

class DialogComposableLambda(
    @JvmField val visible: Boolean,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val backgroundColor: Long,
    @JvmField val colors: AlertDialogColors,
    @JvmField val dialogProperties: DialogProperties,
    @JvmField val shape: Shape,
    @JvmField val contentColor: Long,
    @JvmField val shadowElevation: Float,
    @JvmField val tonalElevation: Float,
    @JvmField val headerContent: HeaderComposable?,
    @JvmField val content: ComposableLambda,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
    @JvmField val changedFlags3: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Setting bit 0 of the first flag word makes AlertDialog skip its defaults group and reuse
        // the stored values while defaults are still valid. The changed argument passed to invoke
        // is not used.
        AlertDialog(
            visible,
            onDismissRequest,
            modifier,
            backgroundColor,
            colors,
            dialogProperties,
            shape,
            contentColor,
            shadowElevation,
            tonalElevation,
            headerContent,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            changedFlags3
        )
    }
}
