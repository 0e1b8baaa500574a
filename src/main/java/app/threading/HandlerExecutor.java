package app.threading;

import java.util.concurrent.Executor;

/**
 * A wrapper around the main thread Handler that implements the {@link Executor}
 * interface.
 */
public final class HandlerExecutor implements Executor {
    public final MainHandlerDispatcher mainHandlerDispatcher;

    /** @param dispatcher the {@link MainHandlerDispatcher} for the main thread. */
    public HandlerExecutor(MainHandlerDispatcher dispatcher) {
        mainHandlerDispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        mainHandlerDispatcher.mainHandler.post(runnable);
    }
}
