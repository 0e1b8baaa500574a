package app.trade.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Lowered `screenTopBar(title, subtitle, badgeType, onBack, showBadge, showDelayed, composer, changed, defaults)` as
 * the lowered callers call it: runs the first commit's [screenTopBar] with the caller's composer.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@JvmName("screenTopBarLowered")
fun screenTopBar(
    title: String, subtitle: String, badgeType: Char, onBack: () -> Unit, showBadge: Boolean, showDelayed: Boolean,
    composer: Composer, changed: Int = 0, defaults: Int = 0,
) {
    val block: @Composable () -> Unit = { screenTopBar(title, subtitle, badgeType, onBack, showBadge, showDelayed) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
