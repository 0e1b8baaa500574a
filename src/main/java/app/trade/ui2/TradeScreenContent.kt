/*
 * Lays out two equal-width buttons side by side. The first fires the amend action and shows the
 * yes content. The second fires the reset-amend-flag action, is styled with the current surface
 * colors and shows the no content.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Button as ClickableButton
import androidx.compose.material.Button as ColoredButton
import app.trade.ui2.NovaButtonLambdas as ComposeFactories
import app.block.SurfaceColorKey
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.ResetAmendFlagAction

class TradeScreenContent(
    val tradeActions: AmendOrderAmendAction,
    val trade: ResetAmendFlagAction
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // ClickableButton and ColoredButton both alias the material Button. Here tradeActions
            // is passed positionally as the onClick handler.
            ClickableButton(
                tradeActions,
                Modifier.weight(1f, true),
                content = ComposeFactories.YesButtonLambda
            )
            // Both buttons use weight 1f with fill true, so they split the width left over after
            // this 16dp gap.
            Spacer(
                modifier = Modifier.width(16.dp)
            )
            // The background and content colors are read from SurfaceColorKey.current during
            // composition, so they follow whatever surface the row is placed in, and the button is
            // always enabled.
            ColoredButton(
                onClick = trade,
                modifier = Modifier.weight(1f, true),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = SurfaceColorKey.current.containerColor,
                    contentColor = SurfaceColorKey.current.contentColor
                ),
                enabled = true,
                content = ComposeFactories.NoButtonLambda
            )
        }
    }
}
