package app.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.countryinfo.AppSettings
import app.login.LoginViewModel
import app.login.bean.LoginState
import com.jaltaren.am.login.BiometricAuthAction
import com.jaltaren.am.login.DisclaimerAction
import com.jaltaren.am.login.LoginAction
import com.jaltaren.am.login.LoginFinishAction
import com.jaltaren.am.login.LoginSuccessAction
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.OpenPasswdForgetAction
import com.jaltaren.am.login.PasswdResetAction
import com.jaltaren.am.login.RequestDemoAction
import com.jaltaren.trading.R

/**
 * The login screen: live and demo account tabs, account and password, biometric login where it is
 * turned on, the account links, and what the last login request asks for (LoginViewModel.uiState).
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    onBackPressed: LoginFinishAction,
    actionOpenAccount: OpenAccountAction,
    actionLoginSuccess: LoginSuccessAction,
    actionRequestDemo: RequestDemoAction,
    actionDisclaimer: DisclaimerAction,
    actionForgetPasswd: OpenPasswdForgetAction,
    actionResetPasswd: PasswdResetAction,
    actionLogin: LoginAction,
    actionBiometricAuth: BiometricAuthAction,
) {
    LaunchedEffect(viewModel) { LoginScreenLaunchedEffect(viewModel, actionLoginSuccess, actionDisclaimer) }
    var page by remember { mutableIntStateOf(viewModel.lastLoginDemo) }
    val demo = page == 1
    val account = if (demo) viewModel.secondaryAccountFlow else viewModel.userNameFlow
    var password by remember(page) { mutableStateOf("") }
    Scaffold(topBar = { TextButton(onClick = onBackPressed) { Text("<") } }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 22.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.lg_welcome))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(!demo, { page = 0 }, { Text(stringResource(R.string.lg_live_account)) })
                FilterChip(demo, { page = 1 }, { Text(stringResource(R.string.lg_demo_account)) })
            }
            OutlinedTextField(account.value.orEmpty(), { account.value = it }, Modifier.fillMaxWidth().testTag("account"),
                label = { Text(stringResource(R.string.lg_account)) }, singleLine = true)
            OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth().testTag("password"),
                label = { Text(stringResource(R.string.lg_password)) }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
            Button({ actionLogin(account.value.orEmpty(), password, demo) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.lg_login))
            }
            if (if (demo) viewModel.demoFlagFlow.value else viewModel.loginFlagFlow.value) {
                TextButton({ actionBiometricAuth(demo) }) { Text(stringResource(R.string.lg_biometric_login)) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Link(R.string.lg_forget_passwd) { actionForgetPasswd(demo) }
                Link(R.string.lg_change_passwd) { actionResetPasswd(account.value.orEmpty(), demo) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Link(R.string.lg_open_account, actionOpenAccount)
                Link(R.string.lg_request_demo, actionRequestDemo)
            }
        }
    }
    val state by viewModel.uiState.collectAsState()
    val idle = WelcomeDismissAction(viewModel)
    when (val s = state) {
        LoginState.Loading -> CircularProgressIndicator()
        is LoginState.OpenBiometric -> AlertDialog(
            onDismissRequest = { if (s.dismissible) DismissDialogAction(actionLoginSuccess, demo)() },
            text = { Text(stringResource(R.string.lg_open_biometric_tip)) },
            confirmButton = {
                TextButton({
                    AppSettings.setBiometricEnabled(true, demo)
                    viewModel.refreshDemoFlags()
                    actionLoginSuccess()
                }) { Text(stringResource(R.string.lg_confirm)) }
            },
            dismissButton = { TextButton({ DismissDialogAction(actionLoginSuccess, demo)() }) { Text(stringResource(R.string.lg_cancel)) } },
        )
        LoginState.PasswdReset -> Notice(stringResource(R.string.lg_reset_passwd_notice)) {
            idle()
            actionResetPasswd(account.value.orEmpty(), demo)
        }
        is LoginState.PasswdWillExpiry -> Notice(s.message) { idle(); actionLoginSuccess() }
        LoginState.InvalidDevice -> Notice(stringResource(R.string.lg_invalid_device)) { idle() }
        else -> {}
    }
}

@Composable
private fun Link(text: Int, onClick: () -> Unit) =
    Text(stringResource(text), Modifier.clickable(onClick = onClick).padding(4.dp))

@Composable
private fun Notice(message: String, onConfirm: () -> Unit) = AlertDialog(
    onDismissRequest = onConfirm,
    text = { Text(message) },
    confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.lg_confirm)) } },
)
