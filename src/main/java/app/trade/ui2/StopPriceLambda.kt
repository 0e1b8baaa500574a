/*
 * Stores every argument of one stopPriceField call so the composer can rerun that call when its
 * restart scope is invalidated.
 */
package app.trade.ui2

import app.alert.content.AlertPriceChangeFunction
import app.alert.content.PriceUpdateFunction
import app.debug.StopPriceAction
import app.trade.bean.ContractSpecBean
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags

internal class StopPriceLambda(
    val price: String,
    val params: ContractSpecBean,
    val textStyle: StopPriceAction,
    val colors: PriceUpdateFunction,
    val shape: AlertPriceChangeFunction,
    val oco: Boolean,
    val enabled: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. Instead, the saved flags are or'ed with 1 and
        // passed through updateChangedFlags, and defaultFlags go through unchanged so the rerun
        // resolves defaults the same way.
        stopPriceField(
            price, params, textStyle, colors, shape, oco, enabled, composer, updateChangedFlags(changedFlags or 1), defaultFlags,
        )
    }
}
