package app.state;

import androidx.compose.runtime.MutableState;

/** Compose's MutableState under the name ValueForwarder (Java) holds it by: sets the state's value. */
public final class StateHolder {
    public final MutableState state;

    public StateHolder(MutableState state) {
        this.state = state;
    }

    public void setValue(Object value) {
        state.setValue(value);
    }
}
