/*
 * Hosts a developer screen in Compose. onCreate wraps showDevNavHost in AppTheme and hands it two
 * callbacks: one finishes the activity and one copies the current access token to the system
 * clipboard. The copy path checks the login state first and shows a toast instead when no user is
 * logged in.
 */
package com.jaltaren.am.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.content.getSystemService
import app.base.BaseComponent
import debug.showDevNavHost
import login.LoginManager
import theme.AppTheme
import toast.Toaster
import token.TpsToken

class DebugActivity : BaseComponent() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: DebugActivity = this
        setContent {
            AppTheme(
                content = {
                    val onBackAction = remember(activity) { activity::finish }

                    val onCopyAction = remember(activity) { activity::actionCopyToken }

                    showDevNavHost(
                        onBackAction = onBackAction,
                        onCopyAction = onCopyAction
                    )
                }
            )
        }
    }

    private fun actionCopyToken() {
        if (!LoginManager.instance().isLoggedIn()) {
            Toaster.show("Please login first")
        } else {
            val systemString = getSystemService<ClipboardManager>()
            // When the clipboard service is unavailable, nothing is copied and no toast is shown.
            if (systemString != null) {
                val token = TpsToken.getAccessToken()

                Log.i("Nova", "token copied")
                val clipData = ClipData.newPlainText("NovaToken", token)
                systemString.setPrimaryClip(clipData)
                Toaster.show("Copy Success")
            }
        }
    }
}
