/*
 * Holds every argument of a SummaryWithPositions call, including a modifier, and replays the call
 * when the Composer invokes it. The flags parameter goes unused. Both flag words come from the
 * captured dirty and changed values, each converted by CloseableKt.updateChangedFlags. They fill
 * the two int slots that SummaryContent fills with constants.
 */
package app.summary.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.action.ActionVector
import app.util.CloseableKt
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import summary.bean.ExchangeRateBean

class SummaryPanel(
    val title: String,
    val items: List<ExchangeRateBean>,
    val summary: CurrencyChangeHandler,
    val currency: String,
    val subtotal: BigDecimal,
    val tax: BigDecimal,
    val reference: String,
    val discount: BigDecimal,
    val note: String,
    val shipping: BigDecimal,
    val total: BigDecimal,
    val balance: BigDecimal,
    val footer: ActionVector,
    val header: ValueFormatter,
    val details: ShowContractDialogHandler,
    val modifier: Modifier,
    val dirty: Int,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {

        // OR-ing with 1 forces bit 0 on, so dirty 6 becomes 7 and dirty 7 stays 7 before
        // conversion.
        val updated = CloseableKt.updateChangedFlags(dirty or 1)
        // changed gets no extra bit and is converted as it stands.
        val combined = CloseableKt.updateChangedFlags(changed)

        // Delegate to the top-level composable
        SummaryWithPositions(
            title,
            items,
            summary,
            currency,
            subtotal,
            tax,
            reference,
            discount,
            note,
            shipping,
            total,
            balance,
            footer,
            header,
            details,
            modifier,
            composer,
            updated,
            combined
        )
    }
}
