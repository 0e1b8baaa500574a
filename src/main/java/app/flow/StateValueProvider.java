/*
 * Supplies the value that source().get() returns at the moment of each call, with nothing cached
 * between calls.
 */
package app.flow;

import functions.ComposeFunction0;
import items.ProtoSource;

public final class StateValueProvider implements ComposeFunction0 {
    public final ProtoSource source;

    public StateValueProvider(final ProtoSource source) {
        this.source = source;
    }

    @Override public Object invoke() { return source.source().get(); }
}
