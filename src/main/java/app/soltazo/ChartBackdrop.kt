/*
 * Draws two clickable surfaces side by side inside a ConstraintLayout, one pinned to the parent's
 * start edge and one to its end edge. Both report taps through a single Boolean callback: true for
 * the start surface and false for the end one. Both surfaces share the same corner radius,
 * elevation and padding values, so the pair differs only in corner shape, color and content.
 */
package app.soltazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import shape.EndCornerShape
import shape.StartCornerShape
import theme.PrimaryButtonColor
import theme.secondaryButtonColor

// ── 左右并排的两个按钮 ─────────────────────────────────
@Composable
fun SplitButtonPair(
    modifier: Modifier,
    onClick: (Boolean) -> Unit,
    cornerRadius: Dp,
    tonalElevation: Dp,
    shadowElevation: Dp,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // Only horizontal links are set, so the gap between the two surfaces comes from the width
        // the caller gives through modifier.
        val (startRef, endRef) = createRefs()

        // The start half reports true to onClick and uses the fixed PrimaryButtonColor.
        Surface(
            modifier = Modifier
                .constrainAs(startRef) { start.linkTo(parent.start) }
                .clickable { onClick(true) },
            shape = StartCornerShape(CornerSize(cornerRadius)),
            color = PrimaryButtonColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = null
        ) {
            // The padding sits inside the Surface, so the padded area is also part of the
            // clickable, shaped region.
            Box(Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)) {
                startContent()
            }
        }

        // The end half reports false and takes its color from the secondaryButtonColor() call
        // rather than a constant.
        Surface(
            modifier = Modifier
                .constrainAs(endRef) { end.linkTo(parent.end) }
                .clickable { onClick(false) },
            shape = EndCornerShape(CornerSize(cornerRadius)),
            color = secondaryButtonColor(),
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = null
        ) {
            Box(Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)) {
                endContent()
            }
        }
    }
}
