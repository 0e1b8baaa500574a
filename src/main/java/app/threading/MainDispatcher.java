package app.threading;

import OooOoOO.OooOO0_2;

import o00OO0o0.OooOOo0_2;

import o0O0ooOO.Ooooo00_2;

/** An interface providing task and main-thread execution support. */
public interface MainDispatcher {
    /** Gets a dispatcher backed by the task executor. */
    default Ooooo00_2 getCoroutineDispatcher() {
        return OooOO0_2.OooOO0(getTaskExecutor());
    }

    /** Gets the {@link OooOOo0_2} that runs submitted tasks. */
    OooOOo0_2 getTaskExecutor();

    /** Gets an executor that executes tasks on the application main thread. */
    HandlerExecutor getHandlerExecutor();

    /** Runs a task on the task executor. */
    default void postToMain(Runnable task) {
        getTaskExecutor().execute(task);
    }
}
