package steps

import androidx.compose.runtime.Composer

/** The node's composite key hash update (lowered `Updater.set(hash, setter)`): `app.support.applyStepsToTarget`. */
fun applyStepsToTarget(groupKey: Int, composer: Composer, slot: Int, setter: Function2<*, *, *>) =
    app.support.applyStepsToTarget(groupKey, composer, slot, setter)
