package tradeui

import androidx.compose.runtime.Composer

/** The tickets' lowered top bar (`app.trade.ui3.screenTopBar`) under the name the chart's merged lambda (`TradeLambda`) calls. */
object ScreenTopBarCoordinator {
    fun render(
        title: String, subtitle: String, badgeType: Char, onBack: () -> Unit, showBadge: Boolean, showDelayed: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = app.trade.ui3.screenTopBar(title, subtitle, badgeType, onBack, showBadge, showDelayed, composer, changed, defaults)
}
