package app.threading;

import kotlinx.coroutines.ExecutorsKt;

import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.CoroutineDispatcher;

/** An interface providing task and main-thread execution support. */
public interface MainDispatcher {
    /** Gets a dispatcher backed by the task executor. */
    default CoroutineDispatcher getCoroutineDispatcher() {
        return ExecutorsKt.from(getTaskExecutor());
    }

    /** Gets the {@link SerialExecutorImpl} that runs submitted tasks. */
    SerialExecutorImpl getTaskExecutor();

    /** Gets an executor that executes tasks on the application main thread. */
    HandlerExecutor getHandlerExecutor();

    /** Runs a task on the task executor. */
    default void postToMain(Runnable task) {
        getTaskExecutor().execute(task);
    }
}
