package app.ui.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

/**
 * Composable content shared by the dotted loading UI
 */
object DottedLoadingStyles {
    /**
     * Close icon tinted with the current content color
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.base_vc_close_line),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = LocalContentColor.current,
        )
    }
}
