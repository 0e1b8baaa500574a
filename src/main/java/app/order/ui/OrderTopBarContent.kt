/*
 * Builds a RowScope content lambda instead of composing directly, so the caller chooses where the
 * content runs. The lambda lays out an optional cancel-all icon, then a filter label with a down
 * arrow. Taps leave through two callbacks: order for cancel-all and interactionSource for the
 * filter. isSelected only changes colors.
 */
package app.order.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R as BaseR
import com.jaltaren.am.order.CancelAllOrdersAction
import com.jaltaren.am.order.ShowOrderFilterDialogAction
import modifiers.clickableOnce
import com.jaltaren.trading.R

// Actions shown at the end of the order top app bar: optional cancel-all button and the filter toggle.
fun OrderTopBarContent(
    showCancelAll: Boolean,
    order: () -> Unit,
    interactionSource: () -> Unit,
    isSelected: Boolean,
): @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showCancelAll) {
            // Keyed on order, so clickableOnce gets the same wrapper on every recomposition until
            // order changes. Because it sits inside the if, hiding the button drops the remembered
            // value.
            val onCancelAll = remember(order) { { order() } }
            // The clip comes before the click modifier, so anything the click modifier draws stays
            // inside the small shape.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .clickableOnce(onCancelAll)
            ) {
                // No tint is given, so the icon uses LocalContentColor. It has no accessibility
                // label.
                Icon(
                    painter = painterResource(R.drawable.td_vc_cancel_all_orders),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                )
            }
        }

        // The padding comes after clickable, so the padded area is part of the touch target.
        // interactionSource is passed straight through, without remember.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = interactionSource)
                .padding(horizontal = 6.dp)
                .padding(top = 3.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Highlight the filter while it is active.
            val color = if (isSelected) {
                MaterialTheme.colorScheme.secondary
            } else {
                // When not selected, the color falls back to the same ambient content color the
                // cancel-all icon uses, so both match.
                LocalContentColor.current
            }
            // The label and the arrow share color, so they switch together when isSelected flips.
            Text(
                text = stringResource(R.string.td_filter),
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.width(6.dp))
            // BaseR and R are imported from the same class, so this drawable resolves like the
            // others.
            Icon(
                painter = painterResource(BaseR.drawable.base_vc_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = color,
            )
        }
    }
}
