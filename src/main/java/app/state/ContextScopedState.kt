package app.state

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import coil.size.SizeResolver as CacheHolder
import coil.size.Size as EmptyCache
import coil.request.ImageRequest as ContextObject
import androidx.compose.ui.unit.Constraints as PackedConstraints
import app.compose.joins.*

object ContextScopedState
{
	val zeroInsets: Long = PackedConstraints.of(0, 0, 0, 0)

	// Returns the value itself when it already is a ContextObject; otherwise builds one
	// for the current context and remembers it until the context or the value changes.
	@Suppress("NOTHING_TO_INLINE")
	inline fun rememberContextObject(
		value: Any?,
		composer: Composer
	): ContextObject
	{
		composer.startReplaceableGroup(1087186730)
		if (value is ContextObject)
		{
			composer.endReplaceableGroup()
			return value
		}
		val context = composer.consume(LocalContext) as Context
		composer.startReplaceableGroup(-1245195153)
		val invalid = composer.changed(context) or composer.changed(value)

		var remembered = composer.rememberedValue()
		if (invalid || remembered == Composer.Empty) {
			val builder = ContextObject.Builder(context)
			builder.target = value
			remembered = builder.build()
			composer.updateRememberedValue(remembered)
		}
		composer.endReplaceableGroup()

		val resolved = remembered as ContextObject
		composer.endReplaceableGroup()
		return resolved
	}

	val emptyCache = CacheHolder(EmptyCache.EMPTY)
}
