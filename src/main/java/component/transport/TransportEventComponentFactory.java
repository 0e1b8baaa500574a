/*
 * Builds a transport factory for the CCT legacy destination by taking the Android Context from the
 * component container, initializing TransportRuntime with it, then asking the runtime for the
 * factory.
 */
package component.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import android.content.Context;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class TransportEventComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        // TransportRegistrar's factory for this destination
        TransportRuntime.initialize((Context) componentContainer.get(Context.class));
        // getInstance relies on the runtime set up by initialize on the line above, so the two
        // calls must stay in this order.
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }
}
