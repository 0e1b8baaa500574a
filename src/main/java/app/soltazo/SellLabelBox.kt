/*
 * Builds a composable lambda showing a localized sell label followed by caller content, centred in
 * a fixed-size row with 8dp horizontal padding.
 */
package app.soltazo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaltaren.trading.R

import theme.AppColors

/**
 * Nothing is drawn until the returned lambda is invoked inside a composition.
 */
internal fun SellLabelBox(
    width: Dp,

    height: Dp,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .size(
                width,
                height
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.td_sell),
            color = AppColors.sellText,
            fontSize = 12.sp
        )
        // The caller content is placed right after the label, both centred vertically.
        content()
    }
}
