package app.flow;

import functions.ComposeFunction0;

public final class ZeroProvider implements ComposeFunction0 {
    @Override public Object invoke() {
        // Reading the static instance makes sure the config class is initialised.
        final Dispatcher.Config config = Dispatcher.Config.INSTANCE;
        return 0.0F;
    }
}
