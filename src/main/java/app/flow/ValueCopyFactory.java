/*
 * Produces a new ElapsedTime with the same millis as the one currently held in the value state.
 * The state must hold a non-null ElapsedTime when this is invoked.
 */
package app.flow;

import functions.ComposeFunction0;
import androidx.compose.runtime.MutableState;
import time.ElapsedTime;

public final class ValueCopyFactory implements ComposeFunction0 {
    public final MutableState valueState;

    public ValueCopyFactory(final MutableState valueState) {
        this.valueState = valueState;
    }

    @Override public Object invoke() {
        return new ElapsedTime(((ElapsedTime) valueState.getValue()).millis);
    }
}
