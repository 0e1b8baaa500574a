package app.state

import colors.ColorValue

/** A flow that runs for a time span. */
interface TimedFlow

/** Builds a [TimedFlow] for a time span. */
fun interface FlowBuilder {
    fun build(duration: ColorValue): TimedFlow
}
