package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.PasswdResetViewModel
import com.jaltaren.am.login.FinishPasswdResetAction
import com.jaltaren.am.login.PasswdResetSuccessAction

/** [PasswdResetScreen] as its lowered restart calls it (`PasswdResetScreenKt.showPasswdReset`), with the composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun showPasswdReset(
    initUsername: String, enabled: Boolean, finish: FinishPasswdResetAction, success: PasswdResetSuccessAction,
    viewModel: PasswdResetViewModel, composer: Composer, changed: Int,
) = (@Composable { PasswdResetScreen(initUsername, enabled, finish, success, viewModel) } as (Composer, Int) -> Unit)(composer, 0)
