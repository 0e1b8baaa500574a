package app.login.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.countryinfo.AppSettings
import app.login.LoginViewModel
import com.jaltaren.am.login.BiometricAuthAction
import com.jaltaren.am.login.DisclaimerAction
import com.jaltaren.am.login.LoginAction
import com.jaltaren.am.login.LoginFinishAction
import com.jaltaren.am.login.LoginSuccessAction
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.OpenPasswdForgetAction
import com.jaltaren.am.login.PasswdResetAction
import com.jaltaren.am.login.RequestDemoAction

/**
 * The login screen: live and demo account tabs, account and password, biometric login where it is
 * turned on, the account links, and what the last login request asks for (LoginViewModel.uiState).
 * Its content is the first commit's lowered screen (LoginScreenContent2 and the parts it calls, LoginLowered.kt).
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
    val pager = rememberPagerState(viewModel.lastLoginDemo) { 2 }
    val scope = rememberCoroutineScope()
    Scaffold(topBar = { LoginDialogs.LoginButton(onBackPressed) }) { padding ->
        // the first commit's lowered screen: title, Live / Demo tabs, the pager of login forms
        LoginScreenContent2(pager, scope, viewModel, actionForgetPasswd, actionResetPasswd, actionOpenAccount, actionRequestDemo,
            actionLogin, actionBiometricAuth)(padding, currentComposer, 0b100)
    }
    val state by viewModel.uiState.collectAsState()
    val demo = pager.currentPage == 1
    LoginStateContent(state, demo, WelcomeDismissAction(viewModel), LoginStateCallback(viewModel, pager, actionResetPasswd),
        actionLoginSuccess, {
            AppSettings.setBiometricEnabled(true, demo)
            viewModel.refreshDemoFlags()
            actionLoginSuccess()
        }, currentComposer, 0)
}

