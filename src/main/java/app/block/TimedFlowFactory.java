/*
 * Wraps a duration in a ColorValue and passes it to the supplied builder, returning whatever flow
 * the builder makes.
 */
package app.block;

import colors.ColorValue;
import app.state.FlowBuilder;
import app.state.TimedFlow;

public final class TimedFlowFactory {
    public static TimedFlow createTimedFlow(long duration, FlowBuilder builder) {
        return builder.build(new ColorValue(duration));
    }
}
