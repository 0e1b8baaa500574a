/*
 * Wraps a fixed set of summary values in a two-argument Composer callback that renders
 * SummaryWithPositions. The captured title, items, handlers and amounts are passed on unchanged,
 * in constructor order. Only the incoming flags decide whether anything is drawn. The slot where
 * SummaryPanel passes its modifier gets null here.
 */
package app.summary.ui

import androidx.compose.runtime.Composer
import app.ui.action.ActionVector
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import summary.bean.ExchangeRateBean

class SummaryContent(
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
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The body runs unless the bits of flags kept by 0xb equal exactly 2 and the composer is
        // skipping: flags 2 masks to 2 and may skip, while flags 3 masks to 3 and always renders.
        if((flags and 0xb) != 2 || !composer.skipping) {
            SummaryWithPositions(
                title, items,
                summary, currency, subtotal,
                tax, reference, discount,
                note, shipping, total,
                balance, footer,
                header, details, null,
                composer, 0x41048040, 0x248
            )
            // Returning here stops skipToGroupEnd from being called after the content has already
            // been emitted.
            return
        }
        composer.skipToGroupEnd()
    }

}
