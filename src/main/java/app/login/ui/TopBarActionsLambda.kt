/*
 * Composes the top bar's action row as a single iconButton bound to the save action. The view
 * model's loading flag is read on each run and passed as its third argument.
 */
package app.login.ui

import app.login.LocationViewModel
import app.ui.dialog.iconButton
import com.jaltaren.am.login.LocationSelectSaveAction
import androidx.compose.foundation.layout.RowScope
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.compose.joins.isSkipping

class TopBarActionsLambda(
    private val saveAction: LocationSelectSaveAction,
    private val viewModel: LocationViewModel,
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The row scope is never read. Only the masked bits and the skipping state decide whether
        // to redraw, and the body is skipped when the masked bits equal 0x10 and the composer is
        // skipping.
        if ((changed and 0x51) != 0x10 || !composer.isSkipping()) {
            val isLoading = viewModel.loadingState.value as Boolean
            iconButton(saveAction, null, isLoading, null, composer, 0, 0xA)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
