package composition

import androidx.compose.runtime.Composer

/** Sets a new node's compound key hash, as lowered layouts do ([app.support.ResultFactory.applyStepsToTarget]). */
object CompositionHelper {
    fun applyCompositeKeyHash(key: Int, composer: Composer, slot: Int, setter: Function2<*, *, *>) =
        app.support.ResultFactory.applyStepsToTarget(key, composer, slot, setter)
}
