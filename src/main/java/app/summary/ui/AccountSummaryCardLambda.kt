/*
 * Emits the account summary card as a full-width column with 6 dp bottom padding inside a
 * caller-provided ColumnScope. invoke either skips the whole group or creates or reuses one layout
 * node. It then sets that node's measure policy, current composition locals, composite key hash
 * and modifier. Finally it composes the children: the AccountSummary header for the positions, a
 * ScrollbarThumb line and eight label/value rows. Label texts are loaded from string resources on
 * each composition, while the amounts come from constructor fields fixed when the lambda is built.
 */
package app.summary.ui

import app.compose.joins.compositeKeyHash
import alignment.AlignmentHolder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.ui.unit.dp
import app.entityselect.Strings
import app.util.NumberFormatUtils
import com.jaltaren.am.summary.CurrencyChangeHandler
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import androidx.compose.foundation.layout.ColumnScope
import layout.columnPolicy
import node.ComposeFactoryHolder
import app.support.ResultFactory
import resources.StringResources
import androidx.compose.runtime.Composer
import summary.bean.ExchangeRateBean
import support.ComposeErrorHelper
import updater.ComposeLayoutHelper
import widgets.ScrollbarThumb
import java.math.BigDecimal

/**
 * Fields are captured once at construction; balance, netStocksProceeds and initialMargin are
 * strings shown as given, while the BigDecimal fields are formatted during composition.
 */
class AccountSummaryCardLambda(@JvmField val title: String, @JvmField val positions: List<ExchangeRateBean>, @JvmField val mode: CurrencyChangeHandler, @JvmField val balance: String, @JvmField val realisedPl: BigDecimal, @JvmField val unrealisedPl: BigDecimal, @JvmField val netStocksProceeds: String, @JvmField val accountEquity: BigDecimal, @JvmField val initialMargin: String, @JvmField val availableMargin: BigDecimal, @JvmField val totalStocksValue: BigDecimal, @JvmField val nonLeveragedPl: BigDecimal) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the changed flags masked with 0x51 equal 16 and the composer allows
        // skipping; otherwise the node and all rows below are emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val nativeWidgetBuilder = Modifier
            val modifier = nativeWidgetBuilder.fillMaxWidth(1.0f).padding(bottom = 6.dp)
            // The measure policy, key hash, composition locals and modifier are gathered before
            // the node starts, then written into it by the setters after createNode or useNode.
            val column = columnPolicy(Arrangements.top, AlignmentHolder.Defaults.start, composer, 0)
            val contextKey = composer.compositeKeyHash
            val updater = composer.currentCompositionLocalMap
            val builder = OooO0o0_2.OooO0OO(modifier, composer)
            // Column layout node that holds the card content
            val factoryCompanion = ComposeFactoryHolder.ComposeFactories.nodeConstructor
            // Without an applier there is nothing to attach a node to, so this is reported before
            // startReusableNode.
            if (composer.applier == null) {
                ComposeErrorHelper.reportMissingApplier()
            }
            composer.startReusableNode()
            // On first composition the node is built from nodeConstructor; on recomposition the
            // existing node is reused, so the setters below only update it.
            if (composer.inserting) {
                composer.createNode(factoryCompanion)
            } else {
                composer.useNode()
            }
            val measurePolicySetter = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
            ComposeLayoutHelper.set(column, composer, measurePolicySetter)
            ComposeLayoutHelper.set(updater, composer, ComposeFactoryHolder.ComposeFactories.setDensity)
            val keyHashSetter = ComposeFactoryHolder.ComposeFactories.columnSetter
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != contextKey) {
                ResultFactory.applyKeyHash(contextKey, composer, contextKey, keyHashSetter)
            }
            val modifierSetter = ComposeFactoryHolder.ComposeFactories.setModifier
            ComposeLayoutHelper.set(builder, composer, modifierSetter)
            // Everything composed from here until endNode becomes a child of this column;
            // AccountSummary gets the title, positions and mode, with null in its fourth argument.
            AccountSummary(title, positions, mode, null, composer, 64)
            ScrollbarThumb(0.0f, 6, 6, 0L, nativeWidgetBuilder.padding(bottom = 4.dp), composer)
            val balanceLabel = StringResources.load(Strings.account_balance, composer)
            LabelValueRow(balanceLabel, balance, nativeWidgetBuilder, null, 0, composer, 384, 24)
            val realisedLabel = StringResources.load(Strings.realised_pl, composer)
            // Profit and loss rows add a bracketed suffix built by concat, such as "(" + leveraged
            // text + ")", and pass NumberFormatUtils.signum of the amount, while the other rows
            // pass null and 0 there.
            LabelValueRow(realisedLabel, NumberFormatUtils.formatFixed(realisedPl, 2, false, 14), null, ResultFactory.concat("(", StringResources.load(Strings.leveraged, composer), ")"), NumberFormatUtils.signum(realisedPl), composer, 0, 4)
            val unrealisedLabel = StringResources.load(Strings.unrealised_pl, composer)
            LabelValueRow(unrealisedLabel, NumberFormatUtils.formatFixed(unrealisedPl, 2, false, 14), nativeWidgetBuilder, ResultFactory.concat("(", StringResources.load(Strings.leveraged, composer), ")"), NumberFormatUtils.signum(unrealisedPl), composer, 384, 0)
            val netProceedLabel = StringResources.load(Strings.net_stocks_proceed, composer)
            LabelValueRow(netProceedLabel, netStocksProceeds, null, null, 0, composer, 0, 28)
            val equityLabel = StringResources.load(Strings.account_equity, composer)
            LabelValueRow(equityLabel, NumberFormatUtils.formatFixed(accountEquity, 2, false, 14), nativeWidgetBuilder, null, 0, composer, 384, 24)
            val marginLabel = StringResources.load(Strings.initial_margin, composer)
            LabelValueRow(marginLabel, initialMargin, null, null, 0, composer, 0, 28)
            val availableLabel = StringResources.load(Strings.available_margin, composer)
            LabelValueRow(availableLabel, NumberFormatUtils.formatFixed(availableMargin, 2, false, 14), nativeWidgetBuilder, null, 0, composer, 384, 24)
            val stocksLabel = StringResources.load(Strings.total_stocks_value, composer)
            LabelValueRow(stocksLabel, NumberFormatUtils.formatFixed(totalStocksValue, 2, false, 14), null, null, 0, composer, 0, 28)
            // This label reuses Strings.unrealised_pl, so this row and the earlier unrealised row
            // differ only by their non_leveraged or leveraged suffix and their amount.
            val nonLeveragedLabel = StringResources.load(Strings.unrealised_pl, composer)
            LabelValueRow(nonLeveragedLabel, NumberFormatUtils.formatFixed(nonLeveragedPl, 2, false, 14), nativeWidgetBuilder, ResultFactory.concat("(", StringResources.load(Strings.non_leveraged, composer), ")"), NumberFormatUtils.signum(nonLeveragedPl), composer, 384, 0)
            // Closes the node opened by startReusableNode; the else branch has to reach this call
            // or the composer's node nesting stays open.
            composer.endNode()
        }
    }
}
