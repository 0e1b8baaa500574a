package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/** A float animation spec. */
typealias FloatSpec = FiniteAnimationSpec<Float>

/** Lowered `spring(dampingRatio, stiffness, visibilityThreshold)`: a set bit of [default] means that parameter takes its default. */
object AnimationSpecs {
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, default: Int): FloatSpec = spring(
        if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (default and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (default and 4 != 0) null else visibilityThreshold,
    )
}
