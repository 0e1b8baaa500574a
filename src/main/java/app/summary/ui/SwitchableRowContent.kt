/*
 * One lambda class serving two text composables: kind 0 shows the text with
 * SummaryComposables.amountText, any other kind with LabelTexts.labelText, both given the same
 * colour type, flags, modifier and text.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import labels.LabelTexts
import kotlin.Unit
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class SwitchableRowContent(
    text: String,
    modifier: Modifier,
    colorType: Int,
    changedFlags: Int,
    kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only 0 is tested; every non-zero value takes the label branch.
     */
    @JvmField val kind: Int = kind
    @JvmField val text: String = text
    @JvmField val modifier: Modifier = modifier
    @JvmField val colorType: Int = colorType
    @JvmField val changedFlags: Int = changedFlags

    override fun invoke(composer: Composer, i: Int): Unit {
        when (kind) {
            0 -> {
                // Both branches compute the flags the same way, setting bit 0 before
                // ChangedFlags.updateChangedFlags and ignoring the invoke argument.
                val changed = ChangedFlags.updateChangedFlags(changedFlags or 1)
                SummaryComposables.amountText(colorType, changed, modifier, text, composer)
                return Unit.INSTANCE
            }

            else -> {
                val changed = ChangedFlags.updateChangedFlags(changedFlags or 1)
                LabelTexts.labelText(colorType, changed, modifier, text, composer)
                return Unit.INSTANCE
            }
        }
    }
}
