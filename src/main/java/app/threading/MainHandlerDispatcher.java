package app.threading;

import OooOoOO.OooOO0_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import o00OO0o0.OooOOo0_2;

import o0O0ooOO.Ooooo00_2;

/**
 * An implementation of {@link MainDispatcher} that uses an {@link
 * Handler} to execute tasks on the main thread.
 */
public final class MainHandlerDispatcher implements MainDispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OooOOo0_2 taskExecutor;
    public final HandlerExecutor handlerExecutor;
    public final Ooooo00_2 coroutineDispatcher;

    /**
     * @param executor the {@link Executor} that backs the task executor.
     */
    public MainHandlerDispatcher(Executor executor) {
        handlerExecutor = new HandlerExecutor(this);
        taskExecutor = new OooOOo0_2(executor);
        coroutineDispatcher = OooOO0_2.OooOO0(taskExecutor);
    }

    @Override
    public final Ooooo00_2 getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    @Override
    public final OooOOo0_2 getTaskExecutor() {
        return taskExecutor;
    }

    @Override
    public final HandlerExecutor getHandlerExecutor() {
        return handlerExecutor;
    }
}
