package app.summary.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.state.ActionVector
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.FinishActivityAction
import com.jaltaren.am.summary.RefreshSummaryAction
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import java.math.BigDecimal
import summary.bean.ExchangeRateBean

// The summary's composables in the lowered form its restart lambdas (SummaryDetailsPane, SummaryPanel ...)
// call them: the caller's composer and changed flags last. Each runs the source composable with that composer.

@Suppress("UNCHECKED_CAST")
private fun lowered(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** Lowered [AccountSummary]. */
@JvmName("AccountSummaryLowered")
fun AccountSummary(
    expanded: Boolean, state: RefreshSummaryAction, selected: Boolean, option: FinishActivityAction, title: String,
    items: List<ExchangeRateBean>, summary: CurrencyChangeHandler, currency: String, subtotal: BigDecimal, tax: BigDecimal,
    reference: String, discount: BigDecimal, note: String, shipping: BigDecimal, total: BigDecimal, balance: BigDecimal,
    footer: ActionVector, header: ValueFormatter, details: ShowContractDialogHandler,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
) = lowered(composer) {
    AccountSummary(expanded, state, selected, option, title, items, summary, currency, subtotal, tax, reference, discount, note,
        shipping, total, balance, footer, header, details)
}

/** Lowered top bar of the summary ([MissingKt]): with a back action when opened from home. */
fun StatusMessage(expanded: Boolean, option: FinishActivityAction, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    lowered(composer) { MissingKt(expanded, option) }

/** Lowered [SummaryContent]: the account card and the positions. */
fun SummaryWithPositions(
    title: String, items: List<ExchangeRateBean>, summary: CurrencyChangeHandler, currency: String, subtotal: BigDecimal,
    tax: BigDecimal, reference: String, discount: BigDecimal, note: String, shipping: BigDecimal, total: BigDecimal,
    balance: BigDecimal, footer: ActionVector, header: ValueFormatter, details: ShowContractDialogHandler, modifier: Modifier?,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
) = lowered(composer) {
    SummaryContent(title, items, summary, currency, subtotal, tax, reference, discount, note, shipping, total, balance, footer,
        details, header, modifier ?: Modifier)
}

/** Lowered account card ([ValueKt]). */
fun SummaryDetails(
    title: String, items: List<ExchangeRateBean>, summary: CurrencyChangeHandler, currency: String, subtotal: BigDecimal,
    tax: BigDecimal, reference: String, discount: BigDecimal, note: String, shipping: BigDecimal, total: BigDecimal,
    balance: BigDecimal, modifier: Modifier, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
) = lowered(composer) {
    ValueKt(title, items, summary, currency, subtotal, tax, reference, discount, note, shipping, total, balance, modifier)
}

/** Lowered positions card ([TickKt]). */
fun PositionListSection(
    items: ActionVector, summary: ValueFormatter, callbacks: ShowContractDialogHandler, modifier: Modifier,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = lowered(composer) { TickKt(items, callbacks, summary, modifier) }

/** The summary's small pieces, lowered. */
@Suppress("UNUSED_PARAMETER")
object SummaryComposables {
    /** No positions: the placeholder. */
    @JvmStatic
    fun summaryContent(changed: Int, composer: Composer) = lowered(composer) { EmptyPositionList() }

    @JvmStatic
    fun divider(changed: Int, composer: Composer) = lowered(composer) { HorizontalDivider() }

    /** An amount in the colour of its sign [colorType]. */
    @JvmStatic
    fun amountText(colorType: Int, changed: Int, modifier: Modifier?, text: String, composer: Composer) =
        lowered(composer) { Text(text, modifier ?: Modifier, signColor(colorType), 13.sp) }

    /** The currency the amounts are shown in and its menu ([CurrencySelector]). */
    @JvmStatic
    fun positionsList(title: String, positions: List<ExchangeRateBean>, summary: CurrencyChangeHandler, modifier: Modifier, composer: Composer, changed: Int) =
        lowered(composer) { CurrencySelector(title, positions, summary, modifier) }

    /** A position's row ([PositionRow]). */
    @JvmStatic
    fun priceRow(
        label: String, value: String, isNegative: Boolean, prefix: String, caption: String, suffix: String, amount: BigDecimal,
        onClick: kotlin.jvm.functions.Function0<Unit>, composer: Composer, changed: Int,
    ) = lowered(composer) { PositionRow(label, value, isNegative, prefix, caption, suffix, amount) { onClick.invoke() } }

    /** Three cells in a row (the positions' header: instrument, price/quantity, P&L). */
    @JvmStatic
    fun subtitleRow(
        leading: ComposableLambda, trailing: ComposableLambda, value: ComposableLambda, modifier: Modifier,
        alignment: Alignment.Horizontal, composer: Composer, changed: Int,
    ) = lowered(composer) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            leading.invoke(this, currentComposer, 0)
            trailing.invoke(this, currentComposer, 0)
            value.invoke(this, currentComposer, 0)
        }
    }
}

/** The scaffold's refreshable content, as [SummaryScaffold] builds it. */
typealias SummaryScaffoldContent = PullToRefreshLambda

/** Lowered [LabelValueRow]: [modifier] is not used (the row fills the card). */
@Suppress("UNUSED_PARAMETER")
fun LabelValueRow(
    label: String, value: String, modifier: Modifier?, note: String?, sign: Int, composer: Composer, changed: Int, default: Int,
) = lowered(composer) { LabelValueRow(label, value, note, sign) }

/** Lowered currency row of the account card ([CurrencySelector]). */
@Suppress("UNUSED_PARAMETER")
fun AccountSummary(title: String, rates: List<ExchangeRateBean>, handler: CurrencyChangeHandler, modifier: Modifier?, composer: Composer, changed: Int) =
    lowered(composer) { CurrencySelector(title, rates, handler, modifier ?: Modifier) }

/** Lowered [PositionRow]. */
@Suppress("UNUSED_PARAMETER")
fun ProductSwapRow(
    name: String, avgPrice: String, isOpt: Boolean, swap: String, qty: String, marketPrice: String, upl: BigDecimal?,
    onClick: Function0<Unit>, composer: Composer, changed: Int,
) = lowered(composer) { PositionRow(name, avgPrice, isOpt, swap, qty, marketPrice, upl, onClick) }

/** Lowered header of the positions (instrument, price/quantity, P&L). */
@Suppress("UNUSED_PARAMETER")
fun AccentIcon(changed: Int, composer: Composer) = lowered(composer) { OpenPositionComposables.rowLayout() }
