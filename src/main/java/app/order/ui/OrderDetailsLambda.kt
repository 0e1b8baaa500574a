/*
 * Acts as a restart callback that calls OrderDialogKt.showPriceFields again with the captured bean
 * and the stored flags with bit 0 set, ignoring the flags argument.
 */
package app.order.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.order.bean.OrderWorkingBean
import recomposeflags.RecomposeFlags

class OrderDetailsLambda(
    @JvmField val bean: OrderWorkingBean,
    @JvmField val changed: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
        OrderDialogKt.showPriceFields(bean, composer, updatedFlags)
    }
}
