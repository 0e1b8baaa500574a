/*
 * Emits three menu rows in order: refresh, trade and switch contract. ChartTitle draws each row
 * with a localized label, an icon and a click callback. Each callback wraps its action together
 * with the shared enabledState and is kept in the composition, so recompositions reuse the same
 * object. Every row follows the same steps: resolve the label and icon, open a replaceable group,
 * look up or rebuild the remembered callback, close the group, then draw.
 */
package app.chart.compose

import app.compose.joins.isSkipping
import app.amend.DrawableIds as Drawables
import app.amend.TradeParamFields
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import app.compose.joins.PainterResources
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class DropdownMenuContent(
    @JvmField val refreshAction: ReloadWebViewAction,
    @JvmField val tradeAction: OpenTradeAction,
    @JvmField val switchContractAction: SwitchContractAction,
    @JvmField val enabledState: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        colScope: ColumnScope,
        composer: Composer,
        i: Int
    ) {
        // The body runs unless the bits under mask 0x51 equal 0x10 and the composer allows
        // skipping.
        if ((i and 0x51) != 0x10 || !composer.isSkipping()) {
            val refreshLabel = StringResources.stringResource(TradeParamFields.td_refresh, composer)
            val refreshIcon = PainterResources.painterResource(
                Drawables.td_refresh,
                0,
                composer
            )
            // Each click handler is remembered and only rebuilt when its action changes
            composer.startReplaceableGroup(-915350550)
            // changed() also records refreshAction in the composition, so the next pass compares
            // against this value.
            val refreshChanged = composer.changed(refreshAction)
            var refreshClick = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // Empty marks a slot that has never been written, so the first composition always
            // builds the callback. After that, only a different refreshAction rebuilds it.
            if (refreshChanged || refreshClick === empty) {
                refreshClick = RefreshMenuAction(refreshAction, enabledState, 0)
                composer.updateRememberedValue(refreshClick)
            }
            composer.endReplaceableGroup()
            // The remembered value comes back untyped, so it is cast to a function before being
            // passed on.
            ChartTitle(
                refreshLabel,
                refreshIcon,
                refreshClick as () -> Unit,
                null,
                composer,
                64
            )
            val tradeLabel = StringResources.stringResource(TradeParamFields.td_trade, composer)
            val tradeIcon = PainterResources.painterResource(
                Drawables.td_trade,
                0,
                composer
            )
            // A separate group key gives the trade callback its own remembered slot instead of
            // sharing the one used by refresh.
            composer.startReplaceableGroup(-915340216)
            val tradeChanged = composer.changed(tradeAction)
            var tradeClick = composer.rememberedValue()
            if (tradeChanged || tradeClick === empty) {
                tradeClick = StateAction(3, tradeAction, enabledState)
                composer.updateRememberedValue(tradeClick)
            }
            composer.endReplaceableGroup()
            ChartTitle(
                tradeLabel,
                tradeIcon,
                tradeClick as () -> Unit,
                null,
                composer,
                64
            )
            val switchLabel = StringResources.stringResource(
                TradeParamFields.td_switch_contract2,
                composer
            )
            val switchIcon = PainterResources.painterResource(Drawables.td_switch_contract, 0, composer)
            composer.startReplaceableGroup(-915329263)
            val switchChanged = composer.changed(switchContractAction)
            var switchClick = composer.rememberedValue()
            if (switchChanged || switchClick === empty) {
                // The rows here run refresh, trade, switch contract, which is the reverse of the
                // entry order in ChartMenuOverlay.
                switchClick = SwitchContractMenuAction(switchContractAction, enabledState)
                composer.updateRememberedValue(switchClick)
            }
            composer.endReplaceableGroup()
            ChartTitle(
                switchLabel,
                switchIcon,
                switchClick as () -> Unit,
                null,
                composer,
                64
            )
        } else {
            // When nothing changed and skipping is allowed, the rows emitted earlier are kept.
            composer.skipToGroupEnd()
        }
    }
}
