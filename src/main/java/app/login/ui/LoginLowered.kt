/*
 * Provides the login screen's composables in a form that takes the composer and changed flags as
 * arguments. Most of them open a restart group and run their content through the private content
 * helper. On closing, they hand the runtime a lambda built from the same arguments, so that group
 * can be recomposed on its own; AccountActionButtons opens no group. AgreementRow is the form: the
 * caller feeds it the account, and it keeps the password itself. HeaderBanner and ErrorMessage
 * make the Live / Demo tabs, and LoginStateContent turns the current LoginState into progress or a
 * dialog.
 */
package app.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import OoooO0O.o0000o0O_2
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
import composable.ComposableLambdaFactory
import input.InputHandler

// The login screen's composables in the lowered form its first-commit parts call (explicit composer and changed
// flags); each restarts through the restart lambda of the first commit (LoginScreenPreview, OverlayContentLambda,
// TextButtonLambda, ComposeContentWrapper, LoginSectionLambda).

@Suppress("UNCHECKED_CAST")
private fun Composer.content(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)

/** Lowered `LoginScreen(...)` (LoginScreen.kt): the screen, recomposed by [LoginScreenPreview]. */
fun LoginScreen(
    viewModel: LoginViewModel, onBackPressed: LoginFinishAction, actionOpenAccount: OpenAccountAction,
    actionLoginSuccess: LoginSuccessAction, actionRequestDemo: RequestDemoAction, actionDisclaimer: DisclaimerAction,
    actionForgetPasswd: OpenPasswdForgetAction, actionResetPasswd: PasswdResetAction, actionLogin: LoginAction,
    actionBiometricAuth: BiometricAuthAction, composer: Composer, changed: Int,
) {
    // The key has to stay the same on every call so the runtime matches this group across
    // recompositions, and the end call has to follow on every path.
    val c = composer.startRestartGroup(-1553232011)
    c.content {
        LoginScreen(viewModel, onBackPressed, actionOpenAccount, actionLoginSuccess, actionRequestDemo, actionDisclaimer,
            actionForgetPasswd, actionResetPasswd, actionLogin, actionBiometricAuth)
    }
    // endRestartGroup gives a scope only when the group can restart. The runtime calls the lambda
    // passed to updateScope to redo this group, so its arguments have to match this call's.
    c.endRestartGroup()?.updateScope(LoginScreenPreview(viewModel, onBackPressed, actionOpenAccount, actionLoginSuccess,
        actionRequestDemo, actionDisclaimer, actionForgetPasswd, actionResetPasswd, actionLogin, actionBiometricAuth, changed))
}

/** The Live / Demo tabs above the pages ([ModeSwitchContent] on a rounded surface). */
fun HeaderBanner(pager: PagerState, scroller: o0000o0O_2, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1160383727)
    // Made under this group's composer and key, so the same lambda instance is kept across
    // recompositions and only its content is updated.
    val tabs = ComposableLambdaFactory.composableLambda(-389460119, ModeSwitchContent(pager, scroller), c)
    c.content {
        Surface(Modifier.padding(horizontal = 22.dp).fillMaxWidth(), RoundedCornerShape(8.dp), MaterialTheme.colorScheme.surfaceVariant) {
            tabs.invoke(currentComposer, 0)
        }
    }
    c.endRestartGroup()?.updateScope(OverlayContentLambda(pager, scroller, changed))
}

/** One tab of [HeaderBanner]: [label], marked when [selected]. */
fun ErrorMessage(selected: Boolean, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1893306283)
    // selected marks the chip, and onClick comes from the caller.
    c.content { FilterChip(selected, onClick, { Text(label) }) }
    c.endRestartGroup()?.updateScope(TextButtonLambda(selected, label, onClick, changed))
}

/**
 * A page's login form: account ([input] keeps it), password, login ([login] with both), biometric login where
 * [biometric] is on, and the account actions ([ComposeContentBlock]).
 */
@Suppress("UNCHECKED_CAST")
fun AgreementRow(
    demo: Boolean, demoAccount: String?, liveAccount: String?, biometric: Boolean, input: InputHandler, forgetPasswd: () -> Unit,
    resetPasswd: Function1<*, *>, openAccount: OpenAccountAction, requestDemo: RequestDemoAction, login: Function2<*, *, *>,
    biometricLogin: () -> Unit, composer: Composer, changed: Int, changed1: Int,
) {
    val c = composer.startRestartGroup(-2013925370)
    // The account shown follows the page: demo true with demoAccount null gives "", and demo false
    // gives liveAccount.
    val account = (if (demo) demoAccount else liveAccount).orEmpty()
    // The reset action arrives untyped and is cast to (String) -> Unit, with no runtime check of
    // its parameter type.
    val actions = ComposableLambdaFactory.composableLambda(1376525011, ComposeContentBlock(forgetPasswd,
        resetPasswd as (String) -> Unit, demo, demoAccount.orEmpty(), liveAccount.orEmpty(), openAccount, requestDemo), c)
    c.content {
        // The password lives only in this composition. It goes nowhere until login is clicked, and
        // it starts empty again when the group is recreated.
        var password by remember { mutableStateOf("") }
        Column(Modifier.padding(horizontal = 22.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The field shows the caller's account. Typing goes to input with the page's demo
            // flag, so the field changes only when the caller passes a new value back.
            OutlinedTextField(account, { input(it, demo) }, Modifier.fillMaxWidth().testTag("account"),
                label = { Text(stringResource(R.string.lg_account)) }, singleLine = true)
            OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth().testTag("password"),
                label = { Text(stringResource(R.string.lg_password)) }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
            // Passes the account shown and the typed password; nothing here checks that either one
            // is non-empty.
            Button({ (login as (String, String) -> Unit)(account, password) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.lg_login))
            }
            if (biometric) TextButton(biometricLogin) { Text(stringResource(R.string.lg_biometric_login)) }
            // The account links come last, under the login and biometric buttons.
            actions.invoke(currentComposer, 0)
        }
    }
    // The restart lambda gets the accounts already turned into "", so after a restart a null
    // account arrives as "". The account choice above treats that the same as null.
    c.endRestartGroup()?.updateScope(ComposeContentWrapper(demo, demoAccount.orEmpty(), liveAccount.orEmpty(), biometric, input,
        forgetPasswd, resetPasswd as (String) -> Unit, openAccount, requestDemo, login as (String, String) -> Unit, biometricLogin, changed, changed1) as (Composer, Int) -> Unit)
}

/** The account links under the form: forgot / change password, open an account, request a demo. */
fun AccountActionButtons(forgetPasswd: () -> Unit, resetPasswd: () -> Unit, openAccount: OpenAccountAction,
                         requestDemo: RequestDemoAction, composer: Composer, changed: Int) = composer.content {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The first row holds forgot and change password; the second holds open account and
        // request demo.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Link(R.string.lg_forget_passwd, forgetPasswd)
            Link(R.string.lg_change_passwd, resetPasswd)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Link(R.string.lg_open_account, openAccount)
            Link(R.string.lg_request_demo, requestDemo)
        }
    }
}

/**
 * clickable comes before padding, so the 4.dp padding is part of the touch area.
 */
@Composable
private fun Link(text: Int, onClick: () -> Unit) = Text(stringResource(text), Modifier.clickable(onClick = onClick).padding(4.dp))

/**
 * What the last login request asks for ([state]): progress, or the first commit's dialogs ([LoginDialogs]): turning
 * biometric login on ([enableBiometric]), the password-reset notice going on to the reset ([resetPasswd]), the expiry
 * reminder, the invalid-device notice; [dismiss] ends the dialog.
 */
internal fun LoginStateContent(
    state: LoginState, demo: Boolean, dismiss: WelcomeDismissAction, resetPasswd: LoginStateCallback,
    loginSuccess: LoginSuccessAction, enableBiometric: () -> Unit, composer: Composer, changed: Int,
) {
    val c = composer.startRestartGroup(2078366452)
    c.content {
        // Idle falls to else and draws nothing. So do Success and Disclaimer, which are LoginState
        // subclasses through LoginEvent.
        when (state) {
            // Loading shows a spinner and no dialog.
            LoginState.Loading -> CircularProgressIndicator()
            is LoginState.OpenBiometric ->
                LoginDialogs.AgreementDialog(state.enableBiometric, DismissAndNavigateAction(dismiss, loginSuccess, demo), enableBiometric)
            // Dismisses first, then goes on to the reset.
            LoginState.PasswdReset -> LoginDialogs.ResetPasswordNotice { dismiss(); resetPasswd() }
            is LoginState.PasswdWillExpiry -> LoginDialogs.MessageDialog(state.message) { dismiss(); loginSuccess() }
            LoginState.InvalidDevice -> LoginDialogs.DismissDialog(dismiss)
            else -> {}
        }
    }
    c.endRestartGroup()?.updateScope(LoginSectionLambda(state, demo, dismiss, resetPasswd, loginSuccess, enableBiometric, changed))
}

/** The back button's click of [LoginDialogs.LoginButton]: the screen's back action. */
internal class LoginClickLambda(private val action: LoginFinishAction) : () -> Unit {
    /**
     * Forwards to the screen's back action and does nothing else.
     */
    override fun invoke() = action()
}

/** The eye of [LoginDialogs.PasswordField]'s password field: shows whether the password is shown. */
internal class PasswordVisibilityIconLambda(private val showPassword: Boolean) : (Composer, Int) -> Unit {
    /**
     * Shows ◉ while the password is shown and ◎ while it is hidden; the caller sets showPassword.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.content { Text(if (showPassword) "◉" else "◎") }
}
