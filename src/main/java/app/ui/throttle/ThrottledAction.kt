package app.ui.throttle

import androidx.compose.runtime.MutableLongState as LastRunHolder
import app.compose.joins.time

// Runs the callback only when at least intervalMillis have passed since the previous call;
// the stored time is updated on every call, whether the callback ran or not.
class ThrottledAction(
	val intervalMillis: Long,
	val callback: () -> Unit,
	val lastRun: LastRunHolder
) : () -> Unit
{
	override fun invoke()
	{
		val now: Long = System.currentTimeMillis()
		if (now - lastRun.time >= intervalMillis)
		{
			callback.invoke()
		}
		lastRun.time = now
	}
}
