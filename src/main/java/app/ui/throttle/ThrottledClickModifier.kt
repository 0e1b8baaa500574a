/*
 * Builds a throttled click modifier. It remembers a last-run holder, wraps onClick and that holder
 * in a ThrottledAction, and passes the action to ClickableModifier through composed. The holder
 * survives recomposition, but the action is rebuilt whenever throttleMillis or onClick change.
 * Every rebuilt action therefore shares the same last-run value.
 */
package app.ui.throttle

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState as LastRunHolder
import androidx.compose.ui.semantics.Role as ClickRole
import app.work.setup.dimensionOf
import androidx.compose.ui.platform.NoInspectorInfo as EmptyInspectorInfo
import app.ui.throttle.ClickableModifier as ClickableFactory
import app.compose.joins.composed

class ThrottledClickModifier(
	val enabled: Boolean,
	val label: String,
	val interactionSource: ClickRole,
	val throttleMillis: Long,
	val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier>
{
	override fun invoke(inModifier: Modifier, composer: Composer, index: Int): Modifier
	{
		composer.startReplaceGroup(1515015679)

		composer.startReplaceGroup(-1717323884)
		var lastRun: LastRunHolder?
		var state0: Any? = composer.rememberedValue()
		if (state0 == Composer.Empty)
		{
			lastRun = dimensionOf(0L)
			composer.updateRememberedValue(lastRun)
		} else
		{
			lastRun = state0 as LastRunHolder
		}
		composer.endReplaceGroup()

		var retModifier: Modifier? = null
		var retModifier2: Modifier? = null

		composer.startReplaceGroup(-1717318179)
		// This uses a plain or instead of ||, so both changed calls always run. Each call records
		// its value in the slot table for the next comparison.
		val invalid = composer.changed(throttleMillis) or composer.changed(onClick)
		var throttledAction: Any? = composer.rememberedValue()
		if (invalid || throttledAction == Composer.Empty)
		{
			throttledAction = ThrottledAction(throttleMillis,onClick,lastRun)
			composer.updateRememberedValue(throttledAction)
		}
		composer.endReplaceGroup()

		// The remembered action is cast to a no-argument function so it can serve as onClick.
		retModifier = Modifier.composed(EmptyInspectorInfo, ClickableFactory(enabled,label,interactionSource,throttledAction as () -> Unit))
		retModifier2 = inModifier.then(retModifier)

		composer.endReplaceGroup()
		return retModifier2
	}
}
