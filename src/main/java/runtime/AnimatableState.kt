package runtime

/** A float state the chart panel's drag effect moves, under the name it imports. */
typealias AnimatableState = androidx.compose.runtime.MutableFloatState
