/*
 * Component factory that passes the container to FirebasePerfRegistrar's static OooO00o and
 * returns whatever object that call yields.
 */
package component.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class PerfComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FirebasePerfRegistrar.OooO00o(componentContainer);
    }
}
