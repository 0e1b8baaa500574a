package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** A lowered layout node's compound key hash (`updateCompositeKeyHash`), as the swipe bubble's icon box sets it. */
object ComposeNodes {
    fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) = keyhash.KeyHashUpdater.apply(key, composer, hash, setter)
}

/** The swipe bubble's `offset { }` (kind 3): the horizontal offset read from [state], in pixels. */
class StateReadLambda(private val state: runtime.Animatable, @Suppress("unused") private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(state.value.roundToInt(), 0)
}
