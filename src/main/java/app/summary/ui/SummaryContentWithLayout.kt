/*
 * Wraps the summary fields, a modifier and two flag words in a Composer callback that calls
 * SummaryDetails. The incoming flags argument is never read. The captured dirty word, with its
 * lowest bit set, and the captured changed word each go through CloseableKt.updateChangedFlags and
 * become the last two arguments.
 */
package app.summary.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.CloseableKt
import com.jaltaren.am.summary.CurrencyChangeHandler
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import summary.bean.ExchangeRateBean

class SummaryContentWithLayout(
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
    val modifier:Modifier,
    val dirty:Int,
    val changed:Int
):Lambda<Unit>(2),Function2<Composer,Int,Unit> {

    override fun invoke(composer:Composer,flags:Int){
        // Setting bit 0 means a dirty of 0 is passed on as 1, and a dirty of 1 stays 1.
        val mask=dirty or 0x01
        SummaryDetails(
           title,items,summary,currency,subtotal,
            tax,reference,discount,
            note,shipping,total,balance,
            modifier,composer,
            CloseableKt.updateChangedFlags(mask),
                   CloseableKt.updateChangedFlags(changed)
        )
    }

}
