/*
 * Component factory that passes the container to AbtRegistrar's static OooO00o and returns
 * whatever object that call produces.
 */
package component.abt;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AbtRegistrar.OooO00o(componentContainer);
    }
}
