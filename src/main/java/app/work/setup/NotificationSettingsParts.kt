/*
 * Builds the notification settings page: a top bar with Back, a title and Save, and a body of
 * switch rows with an order-notification mode choice. A wrapper forwards `ProfileContent`'s
 * arguments to the composable `ProfileContent` with the caller's composer. The body holds no state
 * of its own: every setting comes in as a Boolean and every change goes out through a callback.
 * The caller therefore owns the values and redraws the page with new flags.
 */
package app.work.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entityselect.Strings
import com.jaltaren.am.profile.BackClickCallback
import com.jaltaren.am.profile.ErrorContent
import com.jaltaren.am.profile.LoadingContent
import com.jaltaren.am.profile.LoginPromptContent
import com.jaltaren.am.profile.ProfileDetailsContent
import com.jaltaren.am.profile.ReloadClickCallback
import com.jaltaren.am.profile.SuccessContent
import profileui.ChoiceRows
import profileui.SwitchRow

// The notification settings page's parts that ProfileContent (WorkSetupKt) lays out, written from its call.

/** Back, the title and Save. */
@Composable
internal fun ProfileTopBar(onBackClick: BackClickCallback, onSaveClick: ReloadClickCallback) {
    // The row spans the full width, so the weighted title can push Save to the far end.
    Row(Modifier.fillMaxWidth().padding(4.dp)) {
        TextButton(onClick = onBackClick) { Text("<") }
        // `weight(1f)` gives the title all the width left after the two buttons; the top padding
        // lowers it roughly into line with the button text.
        Text(stringResource(Strings.notification_settings), Modifier.weight(1f).padding(top = 12.dp), fontSize = 18.sp)
        TextButton(onClick = onSaveClick) { Text(stringResource(Strings.save)) }
    }
}

/**
 * Order notifications (on: aggregated or full), announcements and price alerts; a bar while the settings load
 * ([loading]).
 */
@Composable
internal fun ProfileBody(
    padding: PaddingValues, loading: Boolean, orders: Boolean, onOrders: ErrorContent, aggregated: Boolean,
    onAggregated: LoadingContent, full: Boolean, onFull: SuccessContent, announcements: Boolean,
    onAnnouncements: LoginPromptContent, alerts: Boolean, onAlerts: ProfileDetailsContent,
) {
    Column(Modifier.padding(padding)) {
        // The bar is drawn above the rows rather than replacing them, so the settings stay visible
        // and tappable while loading.
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        SwitchRow(stringResource(Strings.order_notification), orders, onOrders)
        // The mode choice exists only while order notifications are on; turning them off hides it
        // without changing `aggregated` or `full`.
        if (orders) {
            // Index 0 is the filled-only mode and index 1 is all notifications; `ChoiceRows`
            // reports the tapped index through its last argument.
            val modes = listOf(stringResource(Strings.notification_filled) to 0, stringResource(Strings.notification_all) to 1)
            // `full` wins over `aggregated`: both true gives 1, only `aggregated` gives 0, and
            // neither gives -1, so no mode is marked. A tap on 1 calls `onFull`, and any other
            // index calls `onAggregated`.
            ChoiceRows(modes, if (full) 1 else if (aggregated) 0 else -1) { if (it == 1) onFull() else onAggregated() }
        }
        SwitchRow(stringResource(Strings.announcement_notification), announcements, onAnnouncements)
        SwitchRow(stringResource(Strings.price_alert_notification), alerts, onAlerts)
    }
}

/** [ProfileContent] in the lowered form NotificationSetContent calls. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProfileContent(
    canBak: Boolean, onBackClick: BackClickCallback, onReloadClick: ReloadClickCallback, loading_content: Boolean,
    loading_success: Boolean, loading_error: Boolean, show_user_not_login: Boolean, show_profile: Boolean,
    value: LoadingContent, successContent: SuccessContent, errorContent: ErrorContent, date2time: LoginPromptContent,
    imageLoader: ProfileDetailsContent, composer: Composer, changed: Int, default: Int,
) {
    // Every argument is forwarded as given; `changed` and `default` are ignored, so no parameter
    // falls back to a default value.
    val block: @Composable () -> Unit = {
        ProfileContent(canBak, onBackClick, onReloadClick, loading_content, loading_success, loading_error,
            show_user_not_login, show_profile, value, successContent, errorContent, date2time, imageLoader)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
