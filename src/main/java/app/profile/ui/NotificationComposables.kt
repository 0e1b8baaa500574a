/*
 * Keeps the notification settings labels as composable lambdas, each drawing one Material 3 Text
 * whose string is resolved from Strings at composition time, so it follows the current locale.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.entityselect.Strings

object NotificationComposables {

    val notificationSettingsLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.notification_settings)
        )
    }

    val orderNotificationLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.order_notification)
        )
    }

    /**
     * The all and filled choices are drawn at 13 sp, smaller than the other labels, which take the
     * default size of the Text style in effect.
     */
    val notificationAllLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.notification_all),
            fontSize = 13.sp
        )
    }

    val notificationFilledLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.notification_filled),
            fontSize = 13.sp
        )
    }

    val announcementNotificationLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.announcement_notification)
        )
    }

    val priceAlertNotificationLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.price_alert_notification)
        )
    }
}
