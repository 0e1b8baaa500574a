@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope

// The layout names the market depth page's lowered boxes and rows read (MarketDepthContentLambda, MarketDepthPaddedLambda,
// MarketDepthItemLambda), pointed at the existing joins.

/** Lowered `Box`'s measure policy (`maybeCachedBoxMeasurePolicy`). */
typealias BoxMeasurePolicyFactory = app.compose.joins.BoxKt

/** Lowered `Column`'s measure policy. */
typealias ColumnScopeFactory = app.compose.joins.ColumnKt

/** Lowered `Box`'s measure policy under its facade's name. */
typealias BoxKt = app.compose.joins.BoxKt

/** Lowered `Row`'s measure policy. */
typealias RowMeasurePolicies = RowLayout

/** The scope of a ticket row's content (`TradeParamRowContent2`): a row. */
typealias TradeParamRowScope = RowScope

/** A scaffold's content padding. */
typealias PaddingScope = PaddingValues

/** foundation's row scope: the scope a lowered row hands its content (its `weight` with the modifier first: DepthComposeJoins). */
object RowScopeInstance : RowScope by androidx.compose.foundation.layout.RowScopeInstance

/** A row's alpha by its enabled state (the depth page's rows fade to 0.4 when disabled, as its source composables do). */
object EnabledAlphas {
    fun alphaFor(enabled: Boolean): Float = if (enabled) 1f else 0.4f
}

/** Lowered `Row`/`Column` measure policies under their facades' names (the orders' working card). */
typealias RowKt = app.compose.joins.RowKt
typealias ColumnKt = app.compose.joins.ColumnKt

/** Lowered `Spacer(modifier)` (the orders' working card). */
object Spacers {
    fun spacer(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) = app.compose.joins.RowLayouts.Spacer(modifier, composer)
}
