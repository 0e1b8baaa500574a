/*
 * Shared composable slots for a search field: a hint text and a clear icon, each kept as a
 * constant lambda.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

object SearchFieldSingletons {
    /**
     * Shows the localised hint in the theme's onSurfaceVariant colour.
     */
    val lambda1: @Composable () -> Unit = {
        AppText(
            text = stringResource(id = R.string.search_here),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * Has no content description. It is fixed at 18 dp and tinted with onBackground at 70 % alpha.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.base_vc_close_circle_fill),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
        )
    }
}
