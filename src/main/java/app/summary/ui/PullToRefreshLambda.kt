/*
 * Composes the inside of a pull-to-refresh area as a column with an optional title label followed
 * by the summary content, under a text style taken from the theme. invoke runs the same node
 * sequence as the cards: create or reuse the node, set measure policy, composition locals, key
 * hash and modifier, compose the children, then endNode. Unlike the cards, it applies no fill or
 * padding. The summary values are passed unchanged into one SummaryContent instance, which
 * rememberLambda wraps before it is handed to ProvideTextStyle.
 */
package app.summary.ui

import app.compose.joins.compositeKeyHash
import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import app.block.ProvideTextStyle
import app.block.ThemeLocals
import app.block.ThemeScheme
import collections.ActionVector
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import kotlin.jvm.internal.Lambda
import composable.ComposableLambdaFactory
import layout.Arrangements
import layout.PullToRefreshScope
import layout.columnPolicy
import node.ComposeFactoryHolder
import app.support.ResultFactory
import androidx.compose.runtime.Composer
import runtime.ValueState
import summary.bean.ExchangeRateBean
import summary.bean.OpItem
import support.ComposeErrorHelper
import updater.ComposeLayoutHelper
import widgets.label
import java.math.BigDecimal

/**
 * titleState is read during composition, so setting its value recomposes this lambda; the other
 * fields stay fixed once the lambda is built.
 */
class PullToRefreshLambda(
    @JvmField val titleState: ValueState<String?>,
    @JvmField val header: String,
    @JvmField val positions: List<ExchangeRateBean>,
    @JvmField val summary: CurrencyChangeHandler,
    @JvmField val balance: String,
    @JvmField val realisedPl: BigDecimal,
    @JvmField val unrealisedPl: BigDecimal,
    @JvmField val netStocksProceeds: String,
    @JvmField val accountEquity: BigDecimal,
    @JvmField val initialMargin: String,
    @JvmField val availableMargin: BigDecimal,
    @JvmField val totalStocksValue: BigDecimal,
    @JvmField val marginBalance: BigDecimal,
    @JvmField val items: ActionVector<OpItem>,
    @JvmField val summaryState: ValueFormatter,
    @JvmField val callbacks: ShowContractDialogHandler
) : Lambda<Unit>(3), Function3<PullToRefreshScope, Composer, Int, Unit> {

    override fun invoke(pullScope: PullToRefreshScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val nativeWidgetBuilder = Modifier
            val column = columnPolicy(Arrangements.top, AlignmentHolder.Defaults.start, composer, 0)
            val contextKey = composer.compositeKeyHash
            val updater = composer.currentCompositionLocalMap
            // The bare Modifier is used here, so this code gives the column no fill or padding.
            val builder = OooO0o0_2.OooO0OO(nativeWidgetBuilder, composer)
            // Column layout node that holds the refreshable content
            val factoryCompanion = ComposeFactoryHolder.ComposeFactories.nodeConstructor
            if (composer.applier == null) {
                ComposeErrorHelper.reportMissingApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factoryCompanion)
            } else {
                composer.useNode()
            }
            val measurePolicy = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
            ComposeLayoutHelper.set(column, composer, measurePolicy)
            val density = ComposeFactoryHolder.ComposeFactories.setDensity
            ComposeLayoutHelper.set(updater, composer, density)
            val keyHashSetter = ComposeFactoryHolder.ComposeFactories.columnSetter
            if (composer.inserting || composer.rememberedValue() != contextKey) {
                ResultFactory.applyKeyHash(contextKey, composer, contextKey, keyHashSetter)
            }
            val modifierSetter = ComposeFactoryHolder.ComposeFactories.setModifier
            ComposeLayoutHelper.set(builder, composer, modifierSetter)
            val cardTitle = titleState.value
            // The conditional label sits in its own replaceable group, so switching between a null
            // and a non-null title inserts or removes only that group.
            composer.startReplaceableGroup(-1454362332)
            if (cardTitle != null) {
                label(cardTitle, composer, 0)
            }
            composer.endReplaceableGroup()
            // consume reads the composition local, so a change of ThemeLocals.localScheme
            // recomposes this code; the cast throws if the provided value is not a ThemeScheme.
            val scheme = composer.consume(ThemeLocals.localScheme) as ThemeScheme
            val textStyle = scheme.colors
            val summaryContent = SummaryContent(header, positions, summary, balance, realisedPl, unrealisedPl, netStocksProceeds, accountEquity, initialMargin, availableMargin, totalStocksValue, marginBalance, items, summaryState, callbacks)
            // SummaryContent is wrapped by rememberLambda under the fixed key 618648656 before
            // ProvideTextStyle composes it as its content.
            ProvideTextStyle(textStyle, ComposableLambdaFactory.rememberLambda(618648656, summaryContent, composer), composer, 48)
            composer.endNode()
        }
    }
}
