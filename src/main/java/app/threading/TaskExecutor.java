package app.threading;

import java.util.concurrent.Executor;

/** Abstract interface for the thing that executes tasks. */
public interface TaskExecutor extends Executor {}
