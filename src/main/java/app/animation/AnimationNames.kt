package app.animation

import androidx.compose.runtime.Composer

// The trade-quote page's nav routes and lowered rows (app/profile/ui) under the names they import.

/** A nav route's content scope. */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope

/** A layout node's composite key hash update ([app.support.ResultFactory.applyStepsToTarget]). */
fun applyStepsToTarget(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
    app.support.ResultFactory.applyStepsToTarget(hash, composer, value, block)
