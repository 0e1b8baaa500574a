/*
 * Builds the padded pull-to-refresh body of the summary screen for a caller that supplies a
 * PaddingScope. On each run it reads the last global error as state and derives a value from
 * Modifier and the scope. It then wraps a SummaryScaffoldContent that receives the error plus all
 * summary fields. PullToRefresh gets these together with the expanded flag and the refresh action.
 */
package app.summary.ui

import OooooO0.OooO0OO_2
import androidx.compose.foundation.layout.OooO0o0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.global.GlobalValue
import app.ui.action.ActionVector
import app.ui.layout.PaddingScope
import app.ui.state.collectAsState
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.RefreshSummaryAction
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import summary.bean.ExchangeRateBean
import ui.pulltorefresh.PullToRefresh

class SummaryScaffold(
    val expanded:Boolean,
    val state:RefreshSummaryAction,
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
    val details: ShowContractDialogHandler
):Lambda<Unit>(3),Function3<PaddingScope,Composer,Int,Unit> {

    override fun invoke(
        scoped:PaddingScope,
        composer:Composer,
        flags:Int
    ){
        // The composer is asked about scoped only when bits 1 to 3 of flags are all clear;
        // otherwise flags is used unchanged.
        val ok=(flags and 0xe)==0
        // Example: flags 0 with an unchanged scoped gives 2, and 2 and 0x5b is 2, not 0x12, so the
        // block below runs. Flags 0x10 with an unchanged scoped gives 0x12, which is skipped while
        // the composer is skipping.
        val combined=if(ok)
            flags or (if(composer.changed(scoped)) 4
            else 2) else flags
        // Skip when the padding is unchanged and the composer is skipping
        if((combined and 0x5b) !=0x12||
            !composer.skipping){
            // The last error from GlobalValue is read here, inside the body, and handed to the
            // content rather than used in this call.
            val alert=collectAsState(
                GlobalValue.instance.lastError,
                composer
            )
            // The result, built from Modifier and the padding scope, is passed to PullToRefresh as
            // its third argument.
            val padding=OooO0o0_2.OooO0o0(
                Modifier,scoped)
            // A new SummaryScaffoldContent is built on every run of this block, so it sees the
            // current alert and captured fields; the wrapping call also gets a fixed numeric key
            // and the composer.
            val content=OooO0OO_2
                .OooO0O0(
                    1417536681,
                    SummaryScaffoldContent(alert,title,items,
                        summary,currency,
                        subtotal,tax,
                        reference,discount,note,shipping,
                        total,balance,footer,
                        header,details
                    ),
                    composer
                )
            // expanded and state come straight from the constructor, while false and the two
            // trailing integers are fixed constants.
            PullToRefresh(expanded,state,padding,
                false,content,composer,24576,8)
        }else composer.skipToGroupEnd()
    }

}
