/*
 * Reusable composable slots for stepper controls: icon and text contents for the step buttons,
 * plus a tooltip body about lot size. Every icon slot is sized by InnerPadding and tinted from the
 * surrounding LocalContentColor, so the caller's content color decides its tint. The opt-in covers
 * the experimental Material3 API for the whole file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.trade.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.amend.TradeParamFields
import app.base.DrawableRes
import app.block.Icon
import app.block.LocalContentColor
import app.block.Text
import app.image.painterResource
import app.text.stringResource
import app.tooltip.TooltipScope
import java.math.BigDecimal

object StepperButtons {

    /**
     * Each icon slot passes no content description and reads LocalContentColor when composed, so
     * the tint follows whatever color the caller provides.
     */
    val ArrowDownButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.base_vc_arrow_down),
            contentDescription = null,
            modifier = Modifier.size(InnerPadding),
            tint = LocalContentColor.current
        )
    }

    val MinusIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.base_vc_minus),
            contentDescription = null,
            modifier = Modifier.size(InnerPadding),
            tint = LocalContentColor.current
        )
    }

    val PlusIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.base_vc_plus),
            contentDescription = null,
            modifier = Modifier.size(InnerPadding),
            tint = LocalContentColor.current
        )
    }

    /**
     * A text alternative to MinusIconButton for places that show a label instead of an icon.
     */
    val MinusLabelButton: @Composable () -> Unit = {
        Text(text = "-")
    }

    /**
     * Tooltip content run in a TooltipScope. Its width is capped at 70% of the screen width and
     * cut to whole dp: a 411dp screen gives 287.7, so the cap is 287dp.
     */
    val LotSizeTip: @Composable TooltipScope.() -> Unit = {
        val configuration = LocalConfiguration.current
        // 提示最大宽度为屏幕宽度的 70%
        val screenWidth = configuration.screenWidthDp.toBigDecimal().multiply(BigDecimal("0.7"))
        app.block.Text(
            text = stringResource(TradeParamFields.td_lot_size_tip),
            modifier = Modifier
                .widthIn(max = screenWidth.toInt().dp)
                .padding(horizontal = 8.dp, vertical = 6.dp)
        )
    }
}
