/*
 * Holds an OpenTradeQuoteAction and flags so that OrderSettings can be called again with a
 * composer. The incoming changed value is ignored. The stored flags, with their lowest bit set,
 * pass through updateChangedFlags.
 */
package app.order.ui

import com.jaltaren.am.order.OpenTradeQuoteAction
import kotlin.jvm.functions.Function2
import recompose.CloseableKt
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class OrderDetailLambda(private val viewModelL: OpenTradeQuoteAction,
    private val flags: Int) :

        Lambda<Unit>(2),
        Function2<Composer?,Int,kotlin.Unit>
{
    override fun invoke(composer: Composer?, changed: Int) {

        val updatedFlags = CloseableKt.updateChangedFlags(this.flags or 1)

        OrderSettings(
            viewModelL,
            composer,
            updatedFlags);
    }
}
