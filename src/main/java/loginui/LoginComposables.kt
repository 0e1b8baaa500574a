/*
 * Builds a login screen in which two tabs, one for the live account and one for the demo account,
 * share one PagerState with a horizontal pager, so a tab click animates the pager and a swipe
 * moves the selected tab. Each pager page shows an account and password form. The form sends
 * account edits and login requests out through the callbacks it receives, and it keeps only the
 * password and its visibility as local state. Alongside the Scaffold, LoginStateContent turns the
 * LoginState from the view model into a dialog. For the expired, notice and failure dialogs, the
 * handlers clear that state in the view model before any follow-up action runs.
 */
package loginui

import account.AccountChangeAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.login.LoginViewModel
import com.jaltaren.trading.R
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
import kotlinx.coroutines.launch
import app.loading.LoadingDialog

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    loginFinish: LoginFinishAction,
    openAccount: OpenAccountAction,
    loginSuccess: LoginSuccessAction,
    requestDemo: RequestDemoAction,
    disclaimer: DisclaimerAction,
    openForgot: OpenPasswdForgetAction,
    passwdReset: PasswdResetAction,
    biometric: BiometricAuthAction,
    loginAction: LoginAction,
) {
    // The view model's LoginState is collected here, so each new value recomposes the screen and
    // picks the dialog shown below.
    val uiState: LoginState by viewModel.userNameFlow.collectAsState()
    // Page 0 is the live account, page 1 the demo account.
    val pagerState = rememberPagerState(initialPage = viewModel.demoFlagFlow, pageCount = { 2 })
    // The scope is needed because animateScrollToPage suspends, and a tab click handler cannot
    // call it directly.
    val coroutineScope = rememberCoroutineScope()
    // A Unit key starts this block once when the screen enters composition, not on every
    // recomposition. Its coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.observeLoginEvents(loginSuccess, disclaimer)
    }
    Scaffold(
        topBar = {
            IconButton(onClick = { loginFinish() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // The tab index goes straight to the pager, so index 0 and 1 must keep matching
                // the live and demo pages.
                LoginTypeTabs(pagerState) { page ->
                    coroutineScope.launch { pagerState.animateScrollToPage(page) }
                }
                // Both accounts are passed to every page, and the form picks one from isDemo. For
                // example, page 1 shows the account from accountFor(true).
                HorizontalPager(state = pagerState) { page ->
                    LoginForm(
                        isDemo = page == 1,
                        demoAccount = viewModel.accountFor(true),
                        liveAccount = viewModel.accountFor(false),
                        biometricEnabled = viewModel.biometricEnabled,
                        onAccountChange = viewModel.accountChangeAction,
                        onForgetPassword = { openForgot() },
                        onChangePassword = { account -> passwdReset(account) },
                        openAccount = openAccount,
                        requestDemo = requestDemo,
                        onLogin = { account, password -> loginAction(account, password) },
                        onBiometricLogin = { biometric() },
                    )
                }
            }
        }
    )
    // Both the demo flag and the reset target are read from currentPage when a dialog button is
    // pressed. On the demo tab, loginSuccess gets true and a password reset uses accountFor(true).
    LoginStateContent(
        state = uiState,
        enabled = pagerState.currentPage == 1,
        callbacks = { viewModel.clearLoginState() },
        flags = { passwdReset(viewModel.accountFor(pagerState.currentPage == 1)) },
        loginSuccess = loginSuccess,
        onOpenBiometric = { viewModel.enableBiometric(pagerState.currentPage == 1) },
    )
}

@Composable
fun LoginStateContent(
    state: LoginState,
    enabled: Boolean,
    callbacks: () -> Unit,
    flags: () -> Unit,
    loginSuccess: LoginSuccessAction,
    onOpenBiometric: () -> Unit,
) {
    // Idle and any other state draw nothing, so clearing the state in the view model is what
    // removes a dialog.
    when (state) {
        is LoginState.PasswordExpired -> PasswordExpiredDialog({
            // The state is cleared before the reset callback runs, so the expired dialog is gone
            // before the password reset opens.
            callbacks()
            flags()
        })
        is LoginState.Notice -> NoticeDialog(state.message, {
            callbacks()
            // The notice is cleared first, and then login completes with the demo flag chosen by
            // the current tab.
            loginSuccess(enabled)
        })
        is LoginState.Failed -> LoginFailedDialog({ callbacks() })
        is LoginState.Succeeded -> BiometricSetupDialog(
            state.result,
            { loginSuccess(enabled) },
            {
                // Both buttons finish the login. This one turns on biometrics for the current
                // tab's account type first, and neither button clears the state here.
                onOpenBiometric()
                loginSuccess(enabled)
            }
        )
        is LoginState.Loading -> LoadingDialog()
        is LoginState.Idle -> {}
        else -> {}
    }
}

@Composable
fun LoginForm(
    isDemo: Boolean,
    demoAccount: String,
    liveAccount: String,
    biometricEnabled: Boolean,
    onAccountChange: AccountChangeAction,
    onForgetPassword: () -> Unit,
    onChangePassword: (String) -> Unit,
    openAccount: OpenAccountAction,
    requestDemo: RequestDemoAction,
    onLogin: (String, String) -> Unit,
    onBiometricLogin: () -> Unit,
) {
    // The password exists only in this page's composition, and it is not passed to the view model
    // until a login is requested.
    var password by remember { mutableStateOf("") }
    var passwordVisible by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The text shown always comes from the account value passed in, not from local state.
        val account = if (isDemo) demoAccount else liveAccount
        AccountTextField(
            account,
            isDemo,
            { onAccountChange(isDemo, it) },
            Modifier.padding(horizontal = 12.dp).fillMaxWidth().height(54.dp)
        )
        Spacer(modifier = Modifier.height(FieldSpacing))
        // The toggle flips local visibility. The password text itself is updated through the
        // second lambda.
        PasswordTextField(
            passwordVisible,
            { passwordVisible = !passwordVisible },
            password,
            { password = it },
            Modifier.padding(horizontal = 12.dp).fillMaxWidth().height(54.dp),
            keyboardType = KeyboardType.Password
        )
        Spacer(modifier = Modifier.height(30.dp))
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
            val (loginButton, biometricButton) = createRefs()
            Button(
                onClick = { onLogin(if (isDemo) demoAccount else liveAccount, password) },
                modifier = Modifier.constrainAs(loginButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                Text(text = stringResource(R.string.lg_login))
            }
            // When biometrics are off, the second reference stays unused and only the centered
            // login button is laid out.
            if (biometricEnabled) {
                TextButton(
                    onClick = onBiometricLogin,
                    modifier = Modifier.constrainAs(biometricButton) {
                        // The biometric button is anchored below the login button and aligned to
                        // the parent's end edge.
                        top.linkTo(loginButton.bottom)
                        end.linkTo(parent.end)
                    }
                ) {
                    Text(text = stringResource(R.string.lg_biometric_login))
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // This content color reaches the link texts and the separator bars, which paint their
        // background with LocalContentColor.current.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.OooO0OO) {
            AccountActionButtons(
                onForgetPassword,
                { onChangePassword(if (isDemo) demoAccount else liveAccount) },
                openAccount,
                requestDemo
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginTypeTabs(
    pagerState: PagerState,
    onSelect: (Int) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(40.dp)) {
        // Only the width of the default outlined border is reused, and its color is replaced by a
        // theme color at 12% alpha.
        val outlinedBorder = ButtonDefaults.outlinedButtonBorder(true)
        val borderColor = MaterialTheme.colorScheme.OooOOOO.copy(alpha = 0.12f)
        Surface(
            shape = RoundedCornerShape(20),
            border = BorderStroke(outlinedBorder.width, SolidColor(borderColor))
        ) {
            Row {
                // A chip is selected only while the pager's current page equals its index. A click
                // reports that index, and the pager animation then updates the selection.
                ErrorMessage(pagerState.currentPage == 0, stringResource(R.string.lg_live_account)) { onSelect(0) }
                ErrorMessage(pagerState.currentPage == 1, stringResource(R.string.lg_demo_account)) { onSelect(1) }
            }
        }
    }
}

@Composable
fun AccountActionButtons(
    onForgetPassword: () -> Unit,
    onChangePassword: () -> Unit,
    openAccount: OpenAccountAction,
    requestDemo: RequestDemoAction,
) {
    // Clip, then clickable, then padding: the ripple follows the theme shape, and the touch area
    // includes the padding around the text.
    val linkPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp)
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.lg_forget_passwd),
                modifier = Modifier.clip(MaterialTheme.shapes.OooO0O0).clickable { onForgetPassword() }.padding(linkPadding),
                fontSize = 14.sp
            )
            // Vertical separator between the links.
            Box(
                modifier = Modifier.padding(horizontal = 4.dp).width(1.dp).height(12.dp)
                    .background(LocalContentColor.current, RectangleShape)
            )
            // Change password works on the account of the tab the form belongs to, unlike forget
            // password, which takes no account.
            Text(
                text = stringResource(R.string.lg_change_passwd),
                modifier = Modifier.clip(MaterialTheme.shapes.OooO0O0).clickable { onChangePassword() }.padding(linkPadding),
                fontSize = 14.sp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This link sets its own color, while the other three links use the provided content
            // color.
            Text(
                text = stringResource(R.string.lg_open_account),
                modifier = Modifier.clip(MaterialTheme.shapes.OooO0O0).clickable { openAccount() }.padding(linkPadding),
                color = MaterialTheme.colorScheme.OooOO0,
                fontSize = 14.sp
            )
            // This separator matches the one in the first row and takes the same inherited content
            // color.
            Box(
                modifier = Modifier.padding(horizontal = 4.dp).width(1.dp).height(12.dp)
                    .background(LocalContentColor.current, RectangleShape)
            )
            Text(
                text = stringResource(R.string.lg_request_demo),
                modifier = Modifier.clip(MaterialTheme.shapes.OooO0O0).clickable { requestDemo() }.padding(linkPadding),
                fontSize = 14.sp
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.ErrorMessage(
    visible: Boolean,
    message: String,
    onClick: () -> Unit,
) {
    // A weight of 1f in the row lets the two chips split the tab bar width equally.
    FilterChip(
        selected = visible,
        onClick = onClick,
        label = { Text(text = message) },
        modifier = Modifier.fillMaxWidth().weight(1f),
        shape = RoundedCornerShape(20),
        colors = FilterChipDefaults.filterChipColors(
            Color.OooO0oo,
            MaterialTheme.colorScheme.OooO0o,
            MaterialTheme.colorScheme.OooO0o,
            MaterialTheme.colorScheme.OooO0oO
        )
    )
}
