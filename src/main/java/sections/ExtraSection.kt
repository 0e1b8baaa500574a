package sections

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered `OneClickTradeSection(modifier)` under the name the chart panel's shares row imports (same modifier as `OrderPanelKt`'s). */
fun ExtraSection(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    app.trade.ui2.OneClickTradeSection(modifier, composer, changed, default)
