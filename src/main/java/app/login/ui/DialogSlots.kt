/*
 * Holds shared composable slot lambdas for the login dialogs: two labels showing the
 * change-password string, a help icon, a centred full-width reminder text and a password-format
 * hint. Each lambda is created once through composableLambdaInstance and kept in this object, so
 * callers can pass these fields as slot content. Every body either emits its content or, when the
 * composer may skip, jumps to the group end.
 */
package app.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jaltaren.trading.R
import app.ui.res.IconHelper
import app.compose.joins.content

object DialogSlots {
    /**
     * Row-scoped variant meant for button content; it ignores its RowScope. The body is skipped
     * only when the changed bits masked with 0x51 equal 0x10 and the composer is skipping. For
     * example, changed 0x10 while skipping leads to skipToGroupEnd.
     */
    val changePasswordButton: ComposableLambda = composableLambdaInstance(1280271134, false) { _: RowScope, content: Composer, changed: Int ->
        if ((changed and 0x51) != 0x10 || !content.skipping) {
            content.content { Text(stringResource(R.string.lg_change_passwd)) }
        } else {
            content.skipToGroupEnd()
        }
    }
    /**
     * Shows the same string as changePasswordButton but takes no receiver, so its skip test
     * compares the mask 0x0b against 0x02 instead.
     */
    val changePasswordLabel: ComposableLambda = composableLambdaInstance(773735539, false) { content: Composer, changed: Int ->
        if ((changed and 0x0b) != 0x02 || !content.skipping) {
            content.content { Text(stringResource(R.string.lg_change_passwd)) }
        } else {
            content.skipToGroupEnd()
        }
    }
    val vcHelpIcon: ComposableLambda = composableLambdaInstance(-348650235, false) { content: Composer, changed: Int ->
        if ((changed and 0x0b) != 0x02 || !content.skipping) {
            content.content { Icon(IconHelper.icon(R.drawable.lg_vc_help_outline, 0), contentDescription = null) }
        } else {
            content.skipToGroupEnd()
        }
    }
    val reminderText: ComposableLambda = composableLambdaInstance(862249704, false) { content: Composer, changed: Int ->
        if ((changed and 0x0b) != 0x02 || !content.skipping) {
            content.content { Text(
                stringResource(R.string.lg_reminder),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            ) }
        } else {
            content.skipToGroupEnd()
        }
    }
    val pwdFormatInfo: ComposableLambda =
        composableLambdaInstance(1097927879, false) { content: Composer, changed: Int ->
            if ((changed and 0x0b) != 0x02 || !content.skipping) {
                content.content { Text(stringResource(R.string.lg_pwd_format_info)) }
            } else {
                content.skipToGroupEnd()
            }
        }
}
