package runtime

/** compose's float `Animatable` (the swipe button's offset), under the name the lowered swipe lambdas import. */
typealias Animatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
