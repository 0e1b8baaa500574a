/*
 * Holds every argument of one BidAskComposables.TradeParamBaseRow call and replays that call when
 * invoked.
 */
package app.trade.ui3

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import layoutscope.ContentScope
import layoutscope.ScopeMarker
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class TradeRowWrapper(
    @JvmField val rowStyle: ComposableLambda,
    @JvmField val modifier: Modifier,
    @JvmField val trailingContent: Function3<ContentScope, Composer, Int, Unit>?,
    @JvmField val trailingButton: Function3<ScopeMarker, Composer, Int, Unit>,
    @JvmField val spacing: Float,
    @JvmField val isFullWidth: Boolean,
    @JvmField val buttonsVersion: Int,
    @JvmField val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags i are ignored. The changed value is buttonsVersion with bit 1 set, passed
     * through ChangedFlags.updateChangedFlags, and defaultMask is passed through as the defaults
     * argument.
     */
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Re-runs the base row with the captured arguments on recomposition.
        BidAskComposables.TradeParamBaseRow(
            this.rowStyle,
            this.modifier,
            this.trailingContent,
            this.trailingButton,
            this.spacing,
            this.isFullWidth,
            composer,
            ChangedFlags.updateChangedFlags(this.buttonsVersion or 1),
            this.defaultMask
        )
    }
}
