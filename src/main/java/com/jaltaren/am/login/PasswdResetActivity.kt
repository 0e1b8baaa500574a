package com.jaltaren.am.login

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseActivity
import app.coroutine.IntentExtraProperty
import app.login.ui.PasswdResetScreen
import theme.ChartStyles

/**
 * Change of password (route `/ResetPasswd`): the account (from `_user_name`), the old and the new password;
 * `_is_Demo` picks the demo server. Done: RESULT_OK, so the login screen reloads the account.
 */
class PasswdResetActivity : BaseActivity() {
    private val userName: String by IntentExtraProperty("_user_name", "")
    private val demo: Boolean by IntentExtraProperty("_is_Demo", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChartStyles.Theme {
                PasswdResetScreen(
                    initUsername = userName,
                    enabled = demo,
                    finish = ::finish,
                    success = {
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }
}
