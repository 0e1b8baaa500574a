package app.login.ui

import androidx.compose.runtime.Composer
import app.compose.joins.content
import app.login.PasswdResetViewModel
import app.login.bean.LoginState2 as PasswdResetUiState

/** The password reset's error dialog dismissal (`showError(msg) { ... }` of `PasswdResetScreen`): back to idle. */
class DismissAction(private val viewModel: PasswdResetViewModel) : () -> Unit {
    override fun invoke() = viewModel.emitPasswdUiState(PasswdResetUiState.Idle)
}

/** Lowered `showError(message, onDismiss)`. */
@Suppress("UNUSED_PARAMETER")
fun showError(message: String, onDismiss: DismissAction, composer: Composer, changed: Int) =
    composer.content { showError(message, onDismiss) }
