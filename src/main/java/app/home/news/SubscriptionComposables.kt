/*
 * Holds the subscription label as a composable lambda, ready to pass as slot content.
 */
package app.home.news

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings

internal object SubscriptionComposables {
    val subscriptionLambda: @Composable () -> Unit = {
        Text(text = stringResource(Strings.news_subscription))
    }
}
