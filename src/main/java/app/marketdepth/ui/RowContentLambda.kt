/*
 * Wraps a call to OrderRowWithLastPrice as a two-argument composable lambda. Its fourteen captured
 * values pass through in declaration order, together with the composer it is invoked with and two
 * captured changed-flag words.
 */
package app.marketdepth.ui

import com.jaltaren.am.marketdepth.SelectExpiryTypeFunction
import com.jaltaren.am.marketdepth.SelectOrderTypeFunction
import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

/**
 * Composable lambda that forwards its captured arguments to [OrderRowWithLastPrice].
 */
class RowContentLambda(
    @JvmField val enabled: Boolean,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val selected: Boolean,
    @JvmField val depthState: SelectOrderTypeFunction?,
    @JvmField val tag: String?,
    @JvmField val leadingIcon: ReceiverUnitAction?,
    @JvmField val trailingContent: ReceiverUnitAltAction?,
    @JvmField val shape: TopAppearAction,
    @JvmField val colors: SelectItemAction,
    @JvmField val label: String?,
    @JvmField val checked: Boolean,
    @JvmField val depthLevels: SelectExpiryTypeFunction?,
    @JvmField val visible: Boolean,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags1: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The flag words come from val fields set at construction, so every invocation forwards
        // the same values.
        val changed2 = changedFlags
        val changed3 = changedFlags1
        // The first flag word gets its lowest bit set before updateChangedFlags, so 4 becomes 5.
        // The second goes to updateChangedFlags without that bit added.
        OrderRowWithLastPrice(
            enabled,
            title,
            subtitle,
            selected,
            depthState,
            tag,
            leadingIcon,
            trailingContent,
            shape,
            colors,
            label,
            checked,
            depthLevels,
            visible,
            composer,
            updateChangedFlags(changed2 or 1),
            updateChangedFlags(changed3)
        )
    }
}
