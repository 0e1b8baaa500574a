/*
 * Builds a full-width row with the direction label on the left and a switch on the right, both
 * vertically centred. The captured checked state and callback pass straight to the switch, so a
 * toggle is only reported through onCheckedChange.
 */
package app.trade.ui2

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.block.Text
import app.trade.ui3.Switch
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.Row
import resources.stringResource
import androidx.compose.runtime.Composer
import com.jaltaren.trading.R

class DirectionSwitchRow(
	@JvmField val modifier: Modifier,
	@JvmField val checked: Boolean,
	@JvmField val onCheckedChange: (Boolean) -> Unit
) : Lambda<Unit>(2),
	Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		flags: Int
	) {
		// When skipping, the previously emitted row is kept; otherwise the whole row is rebuilt.
		if ((flags and 0xb) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// The caller's modifier is applied first, then full width and horizontal padding.
			val rowModifier =
				modifier
					.fillMaxWidth()
					.padding(horizontal = SpacingMedium)

			Row(
				modifier = rowModifier,
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically,
				composer = composer,
			) {
				Text(
					stringResource(R.string.td_direction, composer),
					null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer,
					0,
					0,
					131070
				)
				Switch(
					checked,
					onCheckedChange,
					false,
					0.0f,
					0.0f,
					0.0f,
					composer,
					0,
					60
				)
			}
		}
	}
}
