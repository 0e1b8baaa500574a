package app.threading;

import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * An implementation of {@link MainDispatcher} that uses an {@link
 * Handler} to execute tasks on the main thread.
 */
public final class MainHandlerDispatcher implements MainDispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutorImpl taskExecutor;
    public final HandlerExecutor handlerExecutor;
    public final CoroutineDispatcher coroutineDispatcher;

    /**
     * @param executor the {@link Executor} that backs the task executor.
     */
    public MainHandlerDispatcher(Executor executor) {
        handlerExecutor = new HandlerExecutor(this);
        taskExecutor = new SerialExecutorImpl(executor);
        coroutineDispatcher = ExecutorsKt.from(taskExecutor);
    }

    @Override
    public final CoroutineDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    @Override
    public final SerialExecutorImpl getTaskExecutor() {
        return taskExecutor;
    }

    @Override
    public final HandlerExecutor getHandlerExecutor() {
        return handlerExecutor;
    }
}
