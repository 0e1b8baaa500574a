/*
 * Draws the allow-fill-type label in a column, with its opacity taken from the enabled flag
 * captured at construction; each call either skips its group or emits the text.
 */
package app.trade.ui2

import app.ui.dialog.DialogTextWithAlpha
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import resources.stringResource
import androidx.compose.runtime.Composer
import com.jaltaren.trading.R

class AllowFillRowLambda(
	@JvmField val enabled: Boolean
) : Lambda<Unit>(3),
	Function3<ColumnScope, Composer, Int, Unit> {
	override fun invoke(
		scope: ColumnScope,
		composer: Composer,
		changedFlags: Int
	) {
		// The scope argument is unused; skipping needs both the masked flag test and
		// composer.skipping.
		if ((changedFlags and 0x51) == 16 &&
			composer.skipping
		) {
			composer.skipToGroupEnd()
		} else {
			// The label is dimmed while the row is disabled
			DialogTextWithAlpha(
				stringResource(R.string.td_allow_fill_type, composer),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				if (enabled) 1.0f else 0.4f,
				composer,
				0,
				0,
				131070
			)
		}
	}
}
