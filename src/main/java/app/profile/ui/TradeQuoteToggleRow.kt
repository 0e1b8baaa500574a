/*
 * Two option blocks share one riseRed state. The first gets true only when riseRed is false, the
 * second only when it is true, and tapping a block writes that block's value, so the two flags are
 * never both true.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R
import app.compose.joins.SpacingXxl

@Composable
internal fun TradeQuoteToggleRow(padding: PaddingValues, riseRed: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(padding)) {
        // Both the clickable modifier and the trailing callback set riseRed to false, so a repeat
        // tap changes nothing.
        TextBlock(
            stringResource(R.string.rise_green_fall_red),
            painterResource(R.drawable.vc_rise_green),
            !riseRed.value,
            Modifier.clickable { riseRed.value = false },
            { riseRed.value = false }
        )

        SpacingXxl()

        // Mirrors the first block, setting riseRed to true.
        TextBlock(
            stringResource(R.string.rise_red_fall_green),
            painterResource(R.drawable.vc_rise_red),
            riseRed.value,
            Modifier.clickable { riseRed.value = true },
            { riseRed.value = true }
        )
    }
}
