/*
 * On every invocation this forwards the captured title, subtitle, click handler, modifier and
 * enabled flag to MarketDepthComponents.TitleBar, with no skip check of its own.
 */
package app.marketdepth.ui

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags as RecomposeFlags
import androidx.compose.runtime.Composer

class MarketDepthSectionLambda(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused. The captured flags get their lowest bit set, so 2
        // becomes 3, and then go through updateChangedFlags.
        val updatedFlags = RecomposeFlags.updateChangedFlags(changedFlags or 1)
        MarketDepthComponents.TitleBar(
            title,
            subtitle,
            onClick,
            modifier,
            enabled,
            composer,
            updatedFlags
        )
    }
}
