/*
 * Returns a composable lambda that shows the given title followed by the localized confirm suffix
 * as one centred, full-width Text.
 */
package app.trade.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.jaltaren.trading.R

/** 下单确认标题：标题后接确认后缀，整行居中显示。 */
internal fun PlaceOrderConfirmContent(title: String): @Composable () -> Unit = {
    val annotatedString = buildAnnotatedString {
        append(title)
        // No separator is inserted, so any spacing must already be in the title or the suffix
        // resource.
        append(stringResource(R.string.td_order_place_confirm_suffix))
    }
    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}
