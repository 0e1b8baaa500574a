/*
 * Holds reusable Compose content for the news screen: the body of a subscribe button, and a
 * centered notice shown when subscription is not supported. Both are stored as lambda values, so
 * callers can pass them straight in as slot content.
 */
package app.home.news

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.DrawableRes as Drawables
import app.entityselect.Strings

internal object NewsComposables {
    /**
     * The RowScope receiver means this must be placed inside a row, such as a button's content,
     * which lays out the icon and label.
     */
    val subscribeLambda: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(Drawables.base_vc_plus), contentDescription = null, modifier = Modifier.size(13.dp))
        Spacer(modifier = Modifier.height(4.dp))
        Text(stringResource(Strings.news_subscribe), fontSize = 13.sp)
    }

    val subscriptionNotSupportedLambda: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // Drawn at 70% opacity of onSurface, so it reads as secondary text.
            Text(
                stringResource(Strings.news_subscription_not_support),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = .7f)
            )
        }
    }
}
