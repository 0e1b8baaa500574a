/*
 * Computes a per-second rate. The distance state holds a function whose numeric result is divided
 * by the duration state converted from milliseconds to seconds.
 */
package app.flow;

import functions.ComposeFunction0;
import androidx.compose.runtime.MutableState;

public final class SpeedCalculator implements ComposeFunction0 {
    public final MutableState distance;
    public final MutableState duration;

    public SpeedCalculator(final MutableState distance, final MutableState duration) {
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public Object invoke() {
        final ComposeFunction0 d = (ComposeFunction0) distance.getValue();
        // Example: a distance of 500 and a duration of 2000 give 500 / 2.0 = 250.0. Float division
        // by a zero duration yields Infinity or NaN instead of throwing.
        return ((Number) d.invoke()).floatValue() / (((Number) duration.getValue()).floatValue() / 1000.0f);
    }
}
