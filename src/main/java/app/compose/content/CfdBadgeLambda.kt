/*
 * Restart block for cfdBadge: it holds the badge's arguments and original changed bits, and on
 * invoke re-runs cfdBadge with bit 0 set; the incoming flags are ignored.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class CfdBadgeLambda(
    @JvmField val enabled: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val selected: Boolean,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        BadgeKt.cfdBadge(enabled, modifier, selected, composer, ChangedFlags.update(changed or 1))
}
