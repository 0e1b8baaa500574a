package nodeupdate

import androidx.compose.runtime.Composer

/** The lowered layouts' composite key hash update ([app.support.ResultFactory.applyStepsToTarget]). */
object KeyHashUpdates {
    fun update(groupKey: Int, composer: Composer, slot: Int, setter: Function2<*, *, *>) =
        app.support.ResultFactory.applyStepsToTarget(groupKey, composer, slot, setter as Function2<Any?, Any?, Unit>)
}
