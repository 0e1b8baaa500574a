/*
 * Provides the push debug screen's label lambdas, which each draw one Text, plus a content body
 * that switches on login state. The body checks GlobalValue whenever it composes, so the branch
 * shown follows the login result at that moment.
 */
package app.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import app.global.GlobalValue
import app.ui.dialog.dialogText

internal object PushButtons {
    @JvmStatic
    val testPushButton: @Composable () -> Unit = {
        Text("Test Push")
    }

    /**
     * The body applies the caller's padding in both branches, so neither the status view nor the
     * hint covers the area the caller reserved.
     */
    @JvmStatic
    val pushLoginContent: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        if (GlobalValue.instance.isLoggedIn()) {
            showPushStatus(Modifier.padding(innerPadding), currentComposer, 0)
        } else {
            // Without a logged-in user only a centered hint is shown
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                // The hint is drawn with alpha 0.7f, so it looks dimmer than regular content.
                dialogText("Please Login First", alpha = 0.7f)
            }
        }
    }

    @JvmStatic
    val gotoNotificationSettingsButton: @Composable RowScope.() -> Unit = {
        Text("Goto Notification Settings")
    }

    @JvmStatic
    private val copyPushIdButton: @Composable RowScope.() -> Unit = {
        Text("Copy Push Id")
    }
}
