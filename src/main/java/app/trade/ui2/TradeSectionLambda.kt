/*
 * Captures StockCard's arguments, including the trade session bean and the sheet action, so the
 * card can be recomposed with the same values.
 */
package app.trade.ui2

import app.trade.bean.TradeSessionBean
import com.jaltaren.am.trade.ShowTradeSheetAction
import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

/**
 * Re-runs [StockCard] with the captured arguments when its scope restarts.
 */
internal class TradeSectionLambda(
	@JvmField val state: TradeSessionBean,
	@JvmField val enabled: Boolean,
	@JvmField val tradeParams: ShowTradeSheetAction,
	@JvmField val alpha: Float,
	@JvmField val changed: Int
) : Lambda<Unit>(2),
	Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		changedFlags: Int
	) {
		// The passed-in changedFlags is ignored; the flags come from the captured changed value
		// with its lowest bit set.
		StockCard(
			state,
			enabled,
			tradeParams,
			alpha,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
