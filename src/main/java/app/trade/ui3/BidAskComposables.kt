package app.trade.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaltaren.trading.R

object BidAskComposables {

    /** 日历图标 */
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.td_calendar),
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = LocalContentColor.current,
        )
    }
}
