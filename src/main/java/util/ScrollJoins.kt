package util

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState

/** `ScrollState.animateScrollTo` under the import the watchlist's tab row names (the member runs). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun ScrollState.animateScrollTo(value: Int, animationSpec: AnimationSpec<Float>) = this.animateScrollTo(value, animationSpec)
