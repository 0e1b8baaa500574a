/*
 * Composes OrderDetails again with the captured view model, weight, enabled and visible values,
 * and serves as a restart lambda.
 */
package app.soltazo

import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegateShares

class ParamRowContent(@JvmField val viewModel: TradeDelegateShares, @JvmField val weight: Float, @JvmField val enabled: Boolean, @JvmField val visible: Boolean, @JvmField val flags: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is forced on in the captured flags; changed is not used.
        val updatedFlags = updateChangedFlags(flags or 1)
        OrderDetails(viewModel, weight, enabled, visible, composer, updatedFlags)
    }
}
