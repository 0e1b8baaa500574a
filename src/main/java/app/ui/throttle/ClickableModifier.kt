/*
 * Composable modifier factory that remembers one MutableInteractionSource across recompositions
 * inside replace groups. It appends a clickable modifier that uses that source to the incoming
 * modifier.
 */
package app.ui.throttle

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.Role as ClickRole
import androidx.compose.foundation.interaction.MutableInteractionSource as ClickState
import androidx.compose.foundation.interaction.MutableInteractionSource as DefaultClickState

class ClickableModifier (
	val enabled: Boolean,
	val label: String,
	val interactionSource: ClickRole,
	val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier>
{
	override
	fun invoke(inModifier: Modifier, composer: Composer, index: Int): Modifier
	{
		composer.startReplaceGroup(-29649587)
		composer.startReplaceGroup(794435808)

		var clickState: ClickState?
		var state0: Any? = composer.rememberedValue()
		// Empty means this is the first composition, so a new source is created and stored; later
		// passes reuse the stored one.
		if (state0 == Composer.Empty)
		{
			clickState = DefaultClickState()
			composer.updateRememberedValue(clickState)
		} else
		{
			clickState = state0 as ClickState?
		}

		composer.endReplaceGroup()

		// A null indication draws no press effect. The Role held in interactionSource becomes the
		// clickable role, and label becomes the click label.
		val retModifier = Modifier.clickable(clickState,null,enabled,label,interactionSource,onClick)

		val retModifier2 = inModifier.then(
			retModifier
		)

		composer.endReplaceGroup()
		return retModifier2
	}
}
