/*
 * Builds the password change screen. It keeps the form fields and the dialog flags as remembered
 * Compose state and passes the state holders to the top bar and the form. Success events are
 * collected once in a LaunchedEffect, while the view model's uiState decides whether an error
 * dialog or a progress dialog is drawn over the Scaffold. Dismissing the error sets the state back
 * to Idle, which removes the dialog.
 */
package app.login.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
// pending: uikit: import app.compose.graphics.SwitchLambda3
import app.login.PasswdResetViewModel
import com.jaltaren.trading.R
import app.login.bean.LoginState2 as PasswdResetUiState
import app.ui.dialog.AlertDialogs
import app.compose.joins.TopBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer
import com.jaltaren.am.login.FinishPasswdResetAction
import com.jaltaren.am.login.PasswdResetSuccessAction

/**
 * -----------------------------------------------------------------------------
 * 【显示错误提示】
 * -----------------------------------------------------------------------------
 */
@Composable
fun showError(message: String, onDismiss: () -> Unit) {
    // Both dismissing and confirming call onDismiss, so tapping outside the dialog and pressing
    // its button have the same effect.
    AlertDialogs.ShowTitledButtonDialog(
        onDismissRequest = onDismiss,
        message = message,
        title = stringResource(R.string.lg_ok),
        onConfirm = onDismiss,
    )
}

/**
 * -----------------------------------------------------------------------------
 * 【显示提示对话框】
 * -----------------------------------------------------------------------------
 */
@Composable
fun showDialog(onConfirm: () -> Unit){
    // Dismissing and confirming both run onConfirm, so the caller's show flag is cleared whichever
    // way the dialog closes.
    AlertDialogs.ShowTextButtonDialog(
        onDismissRequest = onConfirm,
        message = DialogSlots.reminderText,
        description = DialogSlots.pwdFormatInfo,
        title = stringResource(R.string.lg_ok),
        onConfirm = onConfirm,
    )
}

/**
 * -----------------------------------------------------------------------------
 * 【顶部栏】
 * UP：显示顶部栏，包含返回按钮和提示按钮。
 * -----------------------------------------------------------------------------
 */
@Composable
fun showPasswdResetScaffold(
    finish: FinishPasswdResetAction,
    onReminderClick: () -> Unit
){
    // The left icon passes finish to ContentLambda2 and calls the returned composable with the
    // current composer; the right icon runs onReminderClick.
    TopBar(
        title = DialogSlots.changePasswordLabel,
        leftIcon = { ContentLambda2(finish, 0)(currentComposer, 0) },
        rightIcon = { IconButton(onReminderClick) { DialogSlots.vcHelpIcon(currentComposer, 0) } },
    )
}

/**
 * -----------------------------------------------------------------------------
 *  【修改密码界面】
 * UP：显示一个用于修改密码的界面
 * -----------------------------------------------------------------------------
 */
@Composable
fun PasswdResetScreen(
    initUsername: String,
    enabled: Boolean,
    finish: FinishPasswdResetAction,
    success: PasswdResetSuccessAction,
    viewModel: PasswdResetViewModel = viewModel()
){
    //记录用户登录账号
    val username = remember { mutableStateOf(initUsername) }
    //记录用户输入的旧密码
    val oldPassword = remember { mutableStateOf("") }
    //记录用户输入的新密码
    val newPassword = remember { mutableStateOf("") }
    //记录用户确认新密码
    val confirmNewPassword = remember { mutableStateOf("") }
    //显示提示框
    val showReminder = remember { mutableStateOf(false) }
    //显示密码输入栏
    val showPassword  = remember { mutableStateOf(false) }
    //密码重置界面状态
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves, so recompositions never add a second collector.
    LaunchedEffect(Unit) { PasswdResetEffect(viewModel,success) }

    // The form gets the state holders rather than their values, so it can write user input back
    // into them; the Scaffold's padding is passed as the first argument.
    Scaffold(
        topBar = { showPasswdResetScaffold(finish) { showReminder.value = true } },
        content = { ResetPasswordForm(enabled,username,showPassword,oldPassword,newPassword,confirmNewPassword,viewModel)(it, currentComposer, 0) },
    )

    // The dialog is emitted after the Scaffold, so it is drawn on top for as long as showReminder
    // stays true.
    if (showReminder.value) {
        showDialog {showReminder.value = false}
    }

    // Only PasswdFormatError and Loading draw anything; every other state adds nothing to the
    // screen.
    when(val data = uiState){
        is PasswdResetUiState.PasswdFormatError -> {
            // Emitting Idle sends the next recomposition to the else branch, which closes the
            // dialog; while uiState stays an error, the dialog is drawn again.
            showError(data.msg) {viewModel.emitPasswdUiState(PasswdResetUiState.Idle) }
        }
        is PasswdResetUiState.Loading -> AlertDialogs.ShowProgressDialog()
        else -> Unit
    }
}
