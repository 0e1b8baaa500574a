package colors

/** A boxed time span in milliseconds, as `TimedFlowFactory` hands it to a [app.state.FlowBuilder]. */
class ColorValue(@JvmField val value: Long)
