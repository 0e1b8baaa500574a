/*
 * Two singleton lambdas emit plain text labels in a column scope, and each one is wrapped once in
 * a ComposableLambda stored as a field for callers to use as row content.
 */
package app.trade.ui2

import app.block.Text
import app.compose.joins.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import resources.stringResource
import androidx.compose.runtime.Composer
import com.jaltaren.trading.R

/**
 * Label content for the order type and open/close selection rows.
 */
object TradeSelectRowLambdas {
	/**
	 * The instance passes arity 3, matching the three parameters of invoke.
	 */
	class OrderTypeRowLambda(arity: Int) : Lambda<Unit>(arity),
		Function3<ColumnScope, Composer, Int, Unit> {
		companion object {
			@JvmField
			val instance = OrderTypeRowLambda(3)
		}

		override fun invoke(
			scope: ColumnScope,
			composer: Composer,
			flags: Int
		) {
			// When the flag test passes and the composer is skipping, the previous label stays;
			// the scope parameter is never used.
			if ((flags and 0x51) == 16 &&
				composer.skipping
			) {
				composer.skipToGroupEnd()
			} else {
				Text(
					stringResource(R.string.td_order_type, composer),
					null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer,
					0,
					0,
					131070
				)
			}
		}
	}

	class OpenCloseRowLambda(arity: Int) : Lambda<Unit>(arity),
		Function3<ColumnScope, Composer, Int, Unit> {
		companion object {
			@JvmField
			val instance = OpenCloseRowLambda(3)
		}

		override fun invoke(
			scope: ColumnScope,
			composer: Composer,
			flags: Int
		) {
			if ((flags and 0x51) == 16 &&
				composer.skipping
			) {
				composer.skipToGroupEnd()
			} else {
				Text(
					stringResource(R.string.td_open_or_close, composer),
					null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer,
					0,
					0,
					131070
				)
			}
		}
	}

	/**
	 * Each wrapper pairs a distinct integer key with its lambda's shared instance, which is reused
	 * rather than allocated on each call.
	 */
	@JvmField
	val orderTypeRow = ComposableLambda(-125495247, OrderTypeRowLambda.instance, false)

	@JvmField
	val openCloseRow = ComposableLambda(1983899660, OpenCloseRowLambda.instance, false)
}
