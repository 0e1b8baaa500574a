/*
 * Captures the flags, actions, summary amounts and handlers that AccountSummary needs, and replays
 * them when invoked with a Composer. Here the word that gets bit 0 set is the one named changed,
 * and dirty is passed on without the extra bit; both then go through
 * CloseableKt.updateChangedFlags. This order is the reverse of SummaryPanel and
 * SummaryContentWithLayout. The flags argument itself is not read.
 */
package app.summary.ui

import androidx.compose.runtime.Composer
import app.ui.action.ActionVector
import app.util.CloseableKt
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.FinishActivityAction
import com.jaltaren.am.summary.RefreshSummaryAction
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import summary.bean.ExchangeRateBean

class SummaryDetailsPane(
    val expanded:Boolean,
    val state:RefreshSummaryAction,
    val selected:Boolean,
    val option: FinishActivityAction,
    val title:String,
    val items:List<ExchangeRateBean>,
    val summary:CurrencyChangeHandler,
    val currency:String,
    val subtotal:BigDecimal,
    val tax:BigDecimal,
    val reference:String,
    val discount:BigDecimal,
    val note:String,
    val shipping:BigDecimal,
    val total:BigDecimal,
    val balance:BigDecimal,
    val footer:ActionVector,
    val header:ValueFormatter,
    val details: ShowContractDialogHandler,
    val changed:Int,
    val dirty:Int
):Lambda<Unit>(2),
    Function2<Composer,Int,Unit> {

    override fun invoke(composer:Composer,flags:Int){
        // For example, changed 4 becomes 5 and changed 5 stays 5 before updateChangedFlags sees
        // it.
        val mask=changed or 0x01
        AccountSummary(
            expanded,state,selected,option,title,items,
            summary,currency,subtotal,
            tax,reference,discount,
            note,shipping,total,
            balance,footer,header,details,composer,
            CloseableKt.updateChangedFlags(mask),
                   CloseableKt.updateChangedFlags(dirty)
        )
    }

}
