/*
 * Hosts the login screen in Compose and maps each of its callbacks to navigation or login work.
 * Password and biometric logins both end in actionLogin, which rejects an empty username or
 * password before launching loginRequest on the view model. Disclaimer and password reset are
 * started for a result and handled in onActivityResult. A successful login or an accepted
 * disclaimer publishes LoginSignal.OK, sets RESULT_OK and finishes.
 */
package com.jaltaren.am.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import comparison.ComparableUtil
import app.base.BaseActivity
import app.coroutine.LanguageUtil as LocaleHelper
import app.countryinfo.CountryInfoManager
import app.coroutine.toHomeString as string
import app.global.GlobalValue
import app.global.LoginSignal
import app.login.BiometricLoginAction
import app.login.LoginViewModel
import com.jaltaren.trading.R
import app.login.biometric.BiometricHelper
import app.login.ui.LoginScreen
import app.navigation.RouteBuilder
import app.util.ClipboardHelper
import app.login.bean.LoginType
import com.jaltaren.flutter.NovaFlutterActivity
import com.jaltaren.web.WebViewActivity
import kotlinx.coroutines.launch
import theme.ChartStyles
import app.compose.joins.invoke

internal class LoginActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so the Compose screen and onActivityResult share
     * the same flows.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChartStyles {
                LoginScreen(
                    viewModel = viewModel,
                    onBackPressed = ::finish,
                    actionOpenAccount = ::actionOpenAccount,
                    actionLoginSuccess = ::actionLoginSuccess,
                    actionRequestDemo = ::actionRequestDemo,
                    actionDisclaimer = ::actionDisclaimer,
                    actionForgetPasswd = ::actionForgetPasswd,
                    actionResetPasswd = ::actionPasswdRest,
                    actionLogin = { username, passwd, demo ->
                        actionLogin(username, passwd, demo, LoginType.Password)
                    },
                    actionBiometricAuth = ::actionBiometricAuth
                )
            }
        }
    }

    fun actionLogin(username: String, passwd: String, demo: Boolean, loginType: LoginType) {
        with(viewModel) {
            // Username is checked first, so with both fields empty only the username message is
            // shown and no request is launched.
            when {
                username.isEmpty() -> ClipboardHelper.show(R.string.lg_username_empty.string())
                passwd.isEmpty() -> ClipboardHelper.show(R.string.lg_password_empty.string())
                else -> viewModelScope.launch {
                    loginRequest(username, demo, passwd, loginType)
                }
            }
        }
    }

    /** Logs in with the credentials biometric login replays (BiometricLoginAction). */
    fun login(username: String?, passwd: String?, demo: Boolean, loginType: LoginType) =
        actionLogin(username.orEmpty(), passwd.orEmpty(), demo, loginType)

    private fun actionOpenAccount() {
        // The Chinese-locale URL comes from the selected country. With no selected country, url is
        // null, and orEmpty() still lets WebViewActivity start.
        val url = if (LocaleHelper.isChinese()) {
            CountryInfoManager.getSelectedCountry()?.openAccountUrlCn
        } else {
            CountryInfoManager.getSelectedCountry()?.openAccountUrl
        }
        WebViewActivity.start(this, url.orEmpty())
    }

    private fun actionLoginSuccess() {
        GlobalValue.instance.updateLoginSignal(LoginSignal.OK)
        // The result tells the activity that started login that it succeeded.
        setResult(RESULT_OK) // 更新登陆状态
        finish()
    }

    private fun actionBiometricAuth(demo: Boolean) {
        // This activity is handed to BiometricLoginAction so it can call login() once
        // authentication succeeds. The demo flag is passed both to the action and to the helper.
        BiometricHelper.authenticate(this, BiometricLoginAction(this, demo), demo)
    }

    private fun actionForgetPasswd(demo: Boolean) {
        startActivity(Intent(this, PasswdForgetActivity::class.java).putExtra("_is_Demo", demo))
    }

    private fun actionPasswdRest(userName: String, demo: Boolean) {
        // Request code 1022 makes onActivityResult reload the stored user names after a successful
        // reset.
        RouteBuilder("/ResetPasswd")
            .putExtra("_is_Demo", demo)
            .putExtra("_user_name", userName).putExtra("_from_login", true)
            .navigate(this, 1022)
    }

    private fun actionRequestDemo() {
        startActivity(
            Intent(this, NovaFlutterActivity::class.java)
                .putExtra("route", "/demo_register")
                .putExtra("background_mode", "opaque")
                .putExtra("destroy_engine_with_activity", true)
        )
    }

    private fun actionDisclaimer() {
        // Request code 1021: a RESULT_OK from the disclaimer is treated in onActivityResult as a
        // completed login.
        startActivityForResult(Intent(this, DisclaimerActivity::class.java), 1021)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result is ignored, so the activity stays open and the view model is left
        // unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // These are the same steps as actionLoginSuccess.
            1021 -> {
                GlobalValue.instance.updateLoginSignal(LoginSignal.OK)
                setResult(RESULT_OK) // 更新登陆状态
                finish()
            }

            1022 -> {
                // 重置密码后重新载入账号
                with(viewModel) {
                    // getUserName(false) fills the main user name flow and getUserName(true) the
                    // secondary account flow. refreshDemoFlags runs only after both are set.
                    userNameFlow.value = ComparableUtil.getInstance().getUserName(false)
                    secondaryAccountFlow.value = ComparableUtil.getInstance().getUserName(true)
                    refreshDemoFlags()
                }
            }
        }
    }

}
