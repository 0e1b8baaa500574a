/*
 * Holds fixed focus-UI measurements: dp sizes as Float, a line limit, Long values built by
 * SpacerLayouts, and the default edge placement and text style.
 */
package app.ui.focus

import layout.AlignmentHolder
import layout.Placement
import spacing.SpacerLayouts
import androidx.compose.ui.text.TextStyle

object FocusDefaults {
        val DefaultShape: Placement.Edge = AlignmentHolder.Arrangement.Default

        /**
         * Const values are inlined into callers at compile time, so changing one means rebuilding
         * its users; the plain vals below are computed once, when the object is first initialized.
         */
        const val PaddingDp: Float = 8f
        const val BorderDp: Float = 4f
        const val CornerDp: Float = 24f
        const val ItemWidthDp: Float = 112f
        const val ItemHeightDp: Float = 280f
        const val ItemGapDp: Float = 48f
        const val StrokeDp: Float = 3f
        const val MaxLines: Int = 5

        val LabelPadding: Long = SpacerLayouts.toDp(14)
        val IconSizeDp: Float = 12f
        val FadeAlpha: Long = SpacerLayouts.packFloat(0.1f, 0x1_00_00_00_00L)
        val LabelOffset: Long = SpacerLayouts.toDp(20)

        val DefaultTextStyle: TextStyle = TextStyle.Default
    }
