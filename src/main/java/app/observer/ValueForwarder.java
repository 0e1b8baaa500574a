/*
 * Forwards each value that a lifecycle Observer receives straight into a StateHolder through
 * setValue, with no filtering or conversion.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.state.StateHolder;

public final class ValueForwarder implements Observer {
    public final StateHolder state;

    public ValueForwarder(StateHolder state) {
        this.state = state;
    }

    @Override
    public final void onChanged(Object obj) {
        this.state.setValue(obj);
    }
}
